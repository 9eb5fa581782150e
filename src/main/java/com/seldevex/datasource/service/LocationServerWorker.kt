package com.seldevex.datasource.service

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.seldevex.datasource.UserSession
import k0.h_2
import k0.o_2

class LocationServerWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        o_2.a("-------------LocationServerWorker1-----------------")
        // Start the service only when auto-mark is enabled and h_2.H is false. The result is
        // success either way, so the work is never retried.
        if (UserSession.isAutoMark() && !h_2.H(LocationCenterService::class.java)) {
            o_2.a("-------------LocationServerWorker2-----------------")
            val intent = Intent(h_2.h(), LocationCenterService::class.java)
            intent.putExtra("auto", "autoMark")
            h_2.X(intent)
            return Result.success()
        }
        return Result.success()
    }

}
