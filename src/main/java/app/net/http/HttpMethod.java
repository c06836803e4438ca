/*
 * The eight standard HTTP request verbs as enum constants.
 */
package app.net.http;

public enum HttpMethod {
    GET,
    HEAD,
    OPTIONS,
    TRACE,
    POST,
    DELETE,
    PUT,
    PATCH;
}
