/*
 * Immutable request and response types for reading approved query topics; the request bundles
 * domain, username and a credential string flagged as token or not.
 */
package net.obranor.protocol

final case class Credential(value: String, isToken: Boolean)

final case class AuthenticationInfo(domain: String, username: String, credential: Credential)

final case class ReadApprovedQueryTopicsRequest(projectId: String, waitTimeMs: Long, authn: AuthenticationInfo, userId: String)

final case class ApprovedTopic(queryTopicId: Long)

final case class ReadApprovedQueryTopicsResponse(approvedTopics: Seq[ApprovedTopic])
