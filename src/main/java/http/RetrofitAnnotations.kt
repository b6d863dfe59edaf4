package http

// Retrofit's request annotations under the names the API interfaces import.
typealias EndpointPath = retrofit2.http.POST
typealias GET = retrofit2.http.GET
typealias Header = retrofit2.http.Header
typealias Headers = retrofit2.http.Headers
typealias Path = retrofit2.http.Path
typealias PathParam = retrofit2.http.Path
typealias Query = retrofit2.http.Query
typealias RequestBody2 = retrofit2.http.Body
