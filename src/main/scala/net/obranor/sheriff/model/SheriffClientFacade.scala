/*
 * Loads a user's approved entries from the Sheriff by URL-encoded ecommonsId query and turns each
 * entry element into a SheriffEntry.
 */
package net.obranor.sheriff.model

import java.net.URLEncoder
import scala.collection.JavaConversions._
import scala.xml.XML

class SheriffClientFacade(sheriffUrl: String) {
  def readApprovedEntries(eCommonsId: String): java.util.List[SheriffEntry] = {
    val entries = XML.load(sheriffUrl + "?ecommonsId=" + URLEncoder.encode(eCommonsId, "UTF-8")) \ "entry"
    // JavaConversions turns the mapped Scala sequence into the declared java.util.List.
    entries.map { entry =>
      val sheriffEntry = new SheriffEntry
      sheriffEntry.setECommonsID(eCommonsId)
      // A missing or non-numeric queryTopicID throws NumberFormatException.
      sheriffEntry.setQueryTopicID((entry \ "queryTopicID").text.toLong)
      sheriffEntry
    }
  }
}
