// Stand-in for i2b2's PM message types, with only the members this project calls.
package edu.harvard.i2b2.crc.datavo.pm

import scala.beans.BeanProperty

class UserType {
  @BeanProperty var domain: String = _
  @BeanProperty var userName: String = _
  @BeanProperty var password: PasswordType = _
  val getParam = new java.util.ArrayList[ParamType]
}

class PasswordType {
  @BeanProperty var value: String = _
}

class ParamType {
  @BeanProperty var name: String = _
  @BeanProperty var value: String = _
}
