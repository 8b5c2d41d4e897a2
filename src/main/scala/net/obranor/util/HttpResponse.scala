/*
 * Status code and body pair; ok builds a 200 response.
 */
package net.obranor.util

final case class HttpResponse(statusCode: Int, body: String)

object HttpResponse {
  def ok(body: String): HttpResponse = HttpResponse(200, body)
}
