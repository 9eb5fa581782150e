package com.seldevex.datasource.service

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.seldevex.datasource.UserSession
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils

class LocationServerWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        LogUtils.d("-------------LocationServerWorker1-----------------")
        // Start the service only when auto-mark is enabled and the service is not running. The result is
        // success either way, so the work is never retried.
        if (UserSession.isAutoMark() && !ServiceUtils.isServiceRunning(LocationCenterService::class.java)) {
            LogUtils.d("-------------LocationServerWorker2-----------------")
            val intent = Intent(Utils.getApp(), LocationCenterService::class.java)
            intent.putExtra("auto", "autoMark")
            ServiceUtils.startService(intent)
            return Result.success()
        }
        return Result.success()
    }

}
