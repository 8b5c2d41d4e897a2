/*
 * Answers an approved-topics request by fetching the caller's PM user with the request's
 * credentials, reading its ecommons_username param and returning the topic ids of that id's
 * Sheriff entries.
 */
package net.obranor.sheriff

import net.obranor.protocol._
import net.obranor.serializers.pm._
import net.obranor.sheriff.model.SheriffClientFacade
import scala.collection.JavaConversions._

final class SheriffQueryAuthorizationService(pmClient: PMHttpClient, sheriffFacade: SheriffClientFacade) {
  def readApprovedEntries(request: ReadApprovedQueryTopicsRequest): ReadApprovedQueryTopicsResponse = {
    val authn = request.authn
    val user = pmClient.getUserConfiguration(authn.domain, authn.username, authn.credential.value)
    // Throws IllegalArgumentException when the PM user carries no ecommons_username param.
    val entries = sheriffFacade.readApprovedEntries(PMSerializer.extractEcommonsUsername(user))
    ReadApprovedQueryTopicsResponse(entries.map(entry => ApprovedTopic(entry.getQueryTopicID)).toList)
  }
}
