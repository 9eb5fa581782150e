package app.trip.data

import app.trip.net.TrainRawApi

/**
 * 分词接口仓库。
 */
class PullWordRepository(val service: TrainRawApi)
{
    /** The words of [source] (already URL-encoded), split by the pullword service. */
    suspend fun searchWords(source: String): List<com.seldevex.datasource.repos.LexerBean> =
        service.fetchTrainLexers("http://api.pullword.com/get.php?source=$source&param1=0.4&param2=0&json=1")
}
