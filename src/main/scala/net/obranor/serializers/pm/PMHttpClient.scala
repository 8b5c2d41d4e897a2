/*
 * Posts a PM get_user_configuration request to the configured URL and parses the XML reply into a
 * UserType.
 */
package net.obranor.serializers.pm

import java.net.URL
import edu.harvard.i2b2.crc.datavo.pm.UserType
import scala.xml.XML

class PMHttpClient(pmUrl: String) {
  def getUserConfiguration(domain: String, username: String, password: String): UserType = {
    val connection = new URL(pmUrl).openConnection
    // Must come before getOutputStream, which otherwise throws; for HTTP this sends the request as
    // a POST.
    connection.setDoOutput(true)
    connection.getOutputStream.write(PMSerializer.getUserConfigurationRequest(domain, username, password).toString.getBytes("UTF-8"))
    PMSerializer.parseUser(XML.load(connection.getInputStream))
  }
}
