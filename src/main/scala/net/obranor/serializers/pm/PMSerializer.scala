package net.obranor.serializers.pm

import edu.harvard.i2b2.crc.datavo.pm.{ParamType, UserType}
import scala.collection.JavaConversions._
import scala.xml.{Elem, NodeSeq}

object PMSerializer {
  def extractEcommonsUsername(user: UserType): String =
    user.getParam.find(_.getName == "ecommons_username").map(_.getValue).getOrElse(
      throw new IllegalArgumentException("User " + user.getUserName + " has no ecommons_username param"))

  def getUserConfigurationRequest(domain: String, username: String, password: String): Elem =
    <request><message_header><security><domain>{domain}</domain><username>{username}</username><password>{password}</password></security></message_header><message_body><get_user_configuration/></message_body></request>

  def parseUser(response: NodeSeq): UserType = {
    val xml = (response \\ "user").head
    val user = new UserType
    user.setDomain((xml \ "domain").text)
    user.setUserName((xml \ "user_name").text)
    for (node <- xml \ "param") {
      val param = new ParamType
      param.setName(node \@ "name")
      param.setValue(node.text)
      user.getParam.add(param)
    }
    user
  }
}
