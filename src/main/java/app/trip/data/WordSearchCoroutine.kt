/*
 * Splits a keyword into words through a remote service, URL-encoding it in UTF-8 before building
 * the request URL with fixed parameters.
 */
package app.trip.data

import java.net.URLEncoder

/**
 * 通过 pullword 接口对文本分词。
 */
internal class WordSearchCoroutine(
    private val repository: app.trip.data.PullWordRepository,
    private val keyword: String,
) {
    suspend operator fun invoke(): Any? {
        val url = "http://api.pullword.com/get.php?source=" + URLEncoder.encode(keyword, "UTF-8") + "&param1=0.4&param2=0&json=1"
        return repository.service.fetchTrainLexers(url)
    }
}
