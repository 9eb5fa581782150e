// Stand-in for the AMap search SDK (com.amap.api:search; see com/amap/api/services/core/StandInWebService):
// its internal error report (the class named n in the served jar), which helpers.SharedHelpers calls: prints the
// error's stack trace, as the SDK does after filing it in its own crash log, which the stand-in doesn't keep.
package com.amap.api.col.s;

public final class n {
    private n() {
    }

    public static void a(Throwable error, String className, String method) {
        error.printStackTrace();
    }
}
