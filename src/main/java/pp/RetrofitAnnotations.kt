package pp

// Retrofit's request annotations under the short names the API interfaces use.
typealias a_2 = retrofit2.http.Body
typealias b_2 = retrofit2.http.DELETE
typealias c_2 = retrofit2.http.Field
typealias e_2 = retrofit2.http.FormUrlEncoded
typealias f_2 = retrofit2.http.GET
typealias i_2 = retrofit2.http.Header
typealias k_2 = retrofit2.http.Headers
typealias o_2 = retrofit2.http.POST
typealias p_2 = retrofit2.http.PUT
typealias s_2 = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
typealias y_2 = retrofit2.http.Url
