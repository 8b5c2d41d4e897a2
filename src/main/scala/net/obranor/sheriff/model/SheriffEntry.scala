/*
 * Mutable bean pairing an eCommons id with one approved query topic id.
 */
package net.obranor.sheriff.model

import scala.beans.BeanProperty

class SheriffEntry {
  @BeanProperty var eCommonsID: String = _
  @BeanProperty var queryTopicID: Long = _
}
