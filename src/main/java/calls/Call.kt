package calls

/** A Retrofit call of any response type. */
typealias Call = retrofit2.Call<*>
