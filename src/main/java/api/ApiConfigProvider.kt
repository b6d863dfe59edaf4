/*
 * Gives its holders one UrlApi, named clckApi.
 */
package api

interface ApiConfigProvider {
    val clckApi: UrlApi
}
