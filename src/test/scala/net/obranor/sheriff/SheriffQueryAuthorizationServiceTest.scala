/*
 * Tests two things. First, PMSerializer must pull a user's ecommons username from the
 * "ecommons_username" param of a UserType, and must reject a user without that param. Second,
 * SheriffQueryAuthorizationService must turn a request into approved query topics. The service
 * test uses EasyMock for the PM client and the Sheriff facade: the PM lookup returns a user whose
 * param holds the username, that name drives the Sheriff lookup, and the returned entries become
 * the response topics.
 */
package net.obranor.sheriff

import org.junit.Test
import org.scalatest.junit.AssertionsForJUnit
import org.easymock.EasyMock
import org.scalatest.junit.ShouldMatchersForJUnit
import org.scalatest.mock.EasyMockSugar
import edu.harvard.i2b2.crc.datavo.pm.UserType
import net.obranor.serializers.pm.PMSerializer
import junit.framework.Assert
import scala.collection.JavaConversions._
import net.obranor.serializers.pm.PMHttpClient

import net.obranor.protocol.AuthenticationInfo
import net.obranor.protocol.Credential
import net.obranor.protocol.ReadApprovedQueryTopicsRequest
import net.obranor.sheriff.model.SheriffClientFacade
import net.obranor.sheriff.model.SheriffEntry

class SheriffQueryAuthorizationServiceTest extends AssertionsForJUnit with ShouldMatchersForJUnit with EasyMockSugar {
  @Test
  def testExtractEcommonsUsername {
    val expectedEcommonsUsername = "testEcommonsName"
    val userType: UserType = createTestUserType(expectedEcommonsUsername, "ecommons_username")

    Assert.assertEquals(expectedEcommonsUsername, PMSerializer.extractEcommonsUsername(userType))
  }

  @Test
  def testExtractEcommonsUsernameWithoutParam {
    // The only param is named "email", so extraction finds no username and must throw, with a
    // message naming the missing param.
    intercept[IllegalArgumentException] {
      PMSerializer.extractEcommonsUsername(createTestUserType("testEcommonsName", "email"))
    }.getMessage should include ("ecommons_username")
  }

  /**
   * Builds a user with a fixed domain, name and password plus exactly one param; the param's name
   * decides whether extraction can find the username.
   */
  private def createTestUserType(expectedEcommonsUsername: String, paramName: String): UserType = {
    val userType: UserType = new UserType()
    userType.setDomain("HarvardDemo")
    userType.setUserName("demo")
    val password = new edu.harvard.i2b2.crc.datavo.pm.PasswordType
    password.setValue("demouser")
    userType.setPassword(password)

    val testParam = new edu.harvard.i2b2.crc.datavo.pm.ParamType
    testParam.setName(paramName)
    testParam.setValue(expectedEcommonsUsername)

    userType.getParam.add(testParam)
    userType
  }

  @Test
  def testReadApprovedEntries {
    val ecommonsName: String = "ecommonsUsername"

    val sheriffEntry: SheriffEntry = new SheriffEntry
    sheriffEntry.setECommonsID(ecommonsName)

    val queryTopic1 = 1L
    sheriffEntry.setQueryTopicID(queryTopic1)

    // The param value equals ecommonsName, so the username the service extracts matches the facade
    // expectation below.
    val user: UserType = createTestUserType(ecommonsName, "ecommons_username")

    val userId = "username"
    val domain = "domain"
    val password = ""
    val authn = AuthenticationInfo(domain, userId, Credential(password, false))
    
    val sheriffEntries = List(sheriffEntry)
    
    val pmClient = mock[PMHttpClient]
    val sheriffFacade = mock[SheriffClientFacade]
    val service = new SheriffQueryAuthorizationService(pmClient, sheriffFacade)

    // Mocks stay in record state until whenExecuting replays both and then verifies each call
    // happened with exactly these arguments.
    EasyMock.expect(sheriffFacade.readApprovedEntries(ecommonsName)).andReturn(sheriffEntries)
    expecting {
      EasyMock.expect(pmClient.getUserConfiguration(domain, userId, password)).andReturn(user)
    }

    whenExecuting(pmClient, sheriffFacade) {

      val response = service.readApprovedEntries(ReadApprovedQueryTopicsRequest("projectId", 1L, authn, userId))
      Assert.assertNotNull(response)
      // One entry with topic 1 must come back as one approved topic with id 1.
      Assert.assertEquals(1, response.approvedTopics.size)
      Assert.assertEquals(queryTopic1, response.approvedTopics(0).queryTopicId)
    }
  }
}
