/*
 * Formats mixed values into log text tagged with the calling source file, line and method, and
 * writes it to the Android log while the shared enabled flag is set. log and d pass to logSplit,
 * which checks the flag, builds the text with formatParams and cuts it into pieces of at most 4000
 * characters for printLog. printLog checks the flag again and maps a priority number to a Log
 * method. formatParams renders strings, throwables, lists, maps and touch events in their own
 * ways, finds the caller on the stack with findCallerIndex, and pretty-prints the text when it
 * holds a JSON object or array.
 */
package logging;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import app.util2.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public abstract class DebugLog {
    /**
     * Starts false, so nothing is logged until some code sets it; being atomic, a change made on
     * one thread is seen by threads that log.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Example: formatParams("a", 5) builds " {  params【0】 = a , params【1】 = 5  }", while a single
     * argument gets no braces. An empty array yields empty text, which is replaced further down by
     * the fixed message in jsonstype_error.
     */
    public static String formatParams(Object... params) {
        StringBuilder param = new StringBuilder();
        if (params.length > 1) {
            param.append(" {  ");
        }
        int i = 0;
        for (Object msg : params) {
            String innerParams;
            param.append("params【").append(i).append("】 = ");
            if (msg instanceof String) {
                innerParams = (String) msg;
            } else if (msg instanceof Throwable) {
                // Writes the throwable's stack trace and then that of each cause down the chain
                // into one string.
                Throwable e = (Throwable) msg;
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Throwable cause = e.getCause();
                while (null != cause) {
                    cause.printStackTrace(pw);
                    cause = cause.getCause();
                }
                innerParams = sw.toString();
                pw.close();
            } else if (msg instanceof List) {
                innerParams = AppUtils.listToString((List) msg);
            } else if (msg instanceof Map) {
                Map<Object, Object> map = (Map) msg;
                if (map == null) {
                    innerParams = "map is null";
                } else if (map.isEmpty()) {
                    innerParams = "map is empty";
                } else {
                    // The extra tab comes before only the first entry, so the first line is
                    // indented by two tabs and each later entry by one; each entry is written as
                    // key : value on its own line.
                    StringBuilder sb = new StringBuilder("\n{\n");
                    sb.append("\t");
                    for (Map.Entry<Object, Object> entry : map.entrySet()) {
                        String key1 = String.valueOf(entry.getKey());
                        String value1 = String.valueOf(entry.getValue());
                        sb.append(String.format("\t%1$s : %2$s", new Object[]{key1, value1}));
                        sb.append("\n");
                    }
                    sb.append("}");

                    innerParams = sb.toString();
                }
            } else if (msg instanceof MotionEvent) {
                MotionEvent event = (MotionEvent) msg;
                int action = event.getAction();
                // Exact action codes are checked first; any other code, such as a pointer down
                // with a pointer index packed into its upper bits, falls through to the masked
                // check.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        innerParams = "ACTION_DOWN";
                        break;
                    case MotionEvent.ACTION_UP:
                        innerParams = "ACTION_UP";
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        innerParams = "ACTION_CANCEL";
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        innerParams = "ACTION_OUTSIDE";
                        break;
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        innerParams = "ACTION_BUTTON_PRESS";
                        break;
                    case MotionEvent.ACTION_BUTTON_RELEASE:
                        innerParams = "ACTION_BUTTON_RELEASE";
                        break;
                    case MotionEvent.ACTION_MOVE:
                        innerParams = "ACTION_MOVE";
                        break;
                    case MotionEvent.ACTION_HOVER_MOVE:
                        innerParams = "ACTION_HOVER_MOVE";
                        break;
                    case MotionEvent.ACTION_HOVER_ENTER:
                        innerParams = "ACTION_HOVER_ENTER";
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        innerParams = "ACTION_HOVER_EXIT";
                        break;
                    case MotionEvent.ACTION_SCROLL:
                        innerParams = "ACTION_SCROLL";
                        break;
                    default:
                        // Example: ACTION_POINTER_DOWN for pointer 1 arrives as 0x0105; masking
                        // gives 5, which is ACTION_POINTER_DOWN, and the index bits shifted right
                        // by 8 give 1, printed as ACTION_POINTER_DOWN(1). Other unknown codes
                        // print as the raw integer.
                        int maskedAction = action & MotionEvent.ACTION_MASK;
                        String actionString;
                        switch (maskedAction) {
                            case MotionEvent.ACTION_POINTER_DOWN: {
                                int index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                                actionString = "ACTION_POINTER_DOWN(" + index + ")";
                                break;
                            }
                            case MotionEvent.ACTION_POINTER_UP: {
                                int index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                                actionString = "ACTION_POINTER_UP(" + index + ")";
                                break;
                            }
                            default:
                                actionString = Integer.toString(action);
                                break;
                        }
                        innerParams = actionString;
                        break;
                }
            } else {
                // Anything else, null included, goes through String.valueOf, so a null argument
                // prints as null.
                innerParams = String.valueOf(msg);
            }
            param.append(innerParams);
            if (i < params.length - 1) {
                param.append(" , ");
            }
            i++;
        }
        if (params.length > 1) {
            param.append("  }");
        }
        String msg = param.toString();
        // Find the caller's stack frame
        StackTraceElement[] mStackTraceElements = Thread.currentThread().getStackTrace();
        // Takes the frame just after the first run of DebugLog frames, which is the code that
        // called into this class. Only when no DebugLog frame is found does it try
        // java.util.logging.Logger, and then android.util.Log.
        int index = findCallerIndex(mStackTraceElements, DebugLog.class);
        if (index == -1 && (index = findCallerIndex(mStackTraceElements, Logger.class)) == -1) {
            index = findCallerIndex(mStackTraceElements, Log.class);
        }
        // With no frame found, the class and method stay unknown and the line stays -1.
        StackTraceElement caller = index > -1 ? mStackTraceElements[index] : null;
        // Resolve the caller's file, method and line
        String callerClassName = "unknown";
        String callerMethodName = "unknown";
        int callerLineNumber = -1;
        if (caller != null) {
            // This holds the frame's source file name, such as Foo.java, which is what the tag
            // prints.
            callerClassName = caller.getFileName();
            callerMethodName = caller.getMethodName();
            callerLineNumber = caller.getLineNumber();
        }
        StringBuilder tag = new StringBuilder();
        tag.append("  (").append(callerClassName).append(":").append(callerLineNumber).append(") #");
        String jsonstype_error = "json为空";
        //格式化JSON数据
        if (TextUtils.isEmpty(msg)) {
            msg = jsonstype_error;
        } else {
            // With one argument the text begins with the params【0】 = label, which is cut off so
            // the rest can be tested as JSON and then put back in front. With several arguments
            // the text begins with " {", which never passes the checks below.
            String label = params.length == 1 ? "params【0】 = " : "";
            String json = msg.substring(label.length());
            // Text that starts like JSON but fails to parse is kept as it was, because the
            // JSONException is swallowed; objects are indented by 2 and arrays by 4.
            try {
                if (json.startsWith("{")) {
                    msg = label + "\n================JSON================\n" + new JSONObject(json).toString(2) + "\n================JSON================\n";
                } else if (json.startsWith("[")) {
                    msg = label + "\n================JSONARRAY================\n" + new JSONArray(json).toString(4) + "\n================JSONARRAY================\n";
                }
            } catch (JSONException ignored) {
            }
        }
        return tag + callerMethodName + "：\n" + msg;
    }

    /**
     * Scans from the top of the stack for the first run of frames whose class name equals clazz's
     * name, and returns the index just past that run, clamped to the last valid index; it returns
     * -1 when no frame matches. Example: frames Thread, DebugLog, DebugLog, DebugLog, Foo give 3
     * as the end of the run and return 4. If the run reaches the end of the array, the clamped
     * result is that run's own last frame.
     */
    public static int findCallerIndex(StackTraceElement[] mStackTraceElements, Class clazz) {
        int index = -1;
        for (int i = 0; i < mStackTraceElements.length; i++) {
            StackTraceElement s = mStackTraceElements[i];
            if (TextUtils.equals(s.getClassName(), clazz.getName())) {
                index = i;
            } else {
                if (index > -1) {
                    break;
                }
            }
        }
        if (index == -1) {
            return index;
        } else {
            int callerIndex = index + 1;
            return callerIndex < mStackTraceElements.length ? callerIndex : mStackTraceElements.length - 1;
        }
    }

        /** Logs the message parts at debug level under this class's tag. */
    public static void log(Object... message) {
        // Priority 1 maps to Log.i in printLog.
        logSplit(1, "DebugLog", message);
    }

    /**
     * Identical to log: both pass priority 1 and the DebugLog tag.
     */
    public static void d(Object... message) {
        logSplit(1, "DebugLog", message);
    }

    /**
     * An Exception thrown while formatting or printing is caught and its stack trace printed, so
     * it does not reach the caller.
     */
    public static void logSplit(int priority, final String tag, Object... message) {

        // Checked before formatting, so a disabled log skips the stack walk and all string
        // building.
        if (!enabled.get()) {
            return;
        }

        try {
            String param = formatParams(message);

            //设置每段输出的字段数
            int segmentSize = 4000;//定义每段打印长度
            // Example: a 9,500-character text prints as pieces of 4000, 4000 and 1500, and exactly
            // 8000 prints as two pieces of 4000; the last piece is never empty.
            String longStr = param;
            if (longStr.length() <= segmentSize) {// 长度小于等于限制直接打印
                printLog(priority, tag, longStr);
            } else {
                while (longStr.length() > segmentSize) {//循环分段打印日志
                    String logContent = longStr.substring(0, segmentSize);
                    printLog(priority, tag, logContent);
                    longStr = longStr.substring(segmentSize);
                }
                // 打印剩余日志
                printLog(priority, tag, longStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void printLog(int priority, final String tag, final String logContent) {
        // Checked again because printLog is public, so direct calls are also silenced while
        // logging is disabled.
        if (!enabled.get()) {
            return;
        }

        // Example: priority 1 gives 0, which is Log.i; 2 is Log.d, 3 Log.w, 4 Log.e and 5 Log.v,
        // and any other number, 0 and negatives included, falls back to Log.i. This numbering
        // differs from android.util.Log's own constants: passing Log.DEBUG, which is 3, writes a
        // warning.
        int computePriority = priority - 1;

        switch (computePriority) {
            case 0:
                Log.i(tag, logContent);
                break;
            case 1:
                Log.d(tag, logContent);
                break;
            case 2:
                Log.w(tag, logContent);
                break;
            case 3:
                Log.e(tag, logContent);
                break;
            case 4:
                Log.v(tag, logContent);
                break;
            default:
                Log.i(tag, logContent);
                break;
        }
    }
}
