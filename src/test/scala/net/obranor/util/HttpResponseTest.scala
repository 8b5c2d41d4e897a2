/*
 * JUnit test checking that HttpResponse.ok produces a status-200 response carrying the given body.
 */
package net.obranor.util

import org.junit.Test
import org.scalatest.junit.ShouldMatchersForJUnit

final class HttpResponseTest extends ShouldMatchersForJUnit {

  @Test
  def testOk: Unit  = {

    HttpResponse.ok("foo") should equal (new HttpResponse(200, "foo"))
  }

}
