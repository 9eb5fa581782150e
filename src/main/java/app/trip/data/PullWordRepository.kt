package app.trip.data

import app.trip.net.TrainRawApi

/**
 * 分词接口仓库。
 */
class PullWordRepository(val service: TrainRawApi)
