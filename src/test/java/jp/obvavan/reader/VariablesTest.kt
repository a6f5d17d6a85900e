/*
 * Checks how Variables builds the API and app URLs from the environment, debug type and channel in
 * Parameters, on the plain JVM.
 */
package jp.obvavan.reader

import jp.obvavan.reader.parameter.Constants
import jp.obvavan.reader.parameter.Parameters
import jp.obvavan.reader.parameter.Variables
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class VariablesTest {
    /**
     * Parameters is global, so each test's changes are undone for later tests in the same JVM.
     */
    @After
    fun tearDown() {
        Parameters.environment = Constants.Environment.Production
        Parameters.debugType = Constants.DebugType.None
        Parameters.channelId = "girls-report"
    }

    @Test
    fun urlsFollowEnvironmentDebugTypeAndChannel() {
        Parameters.channelId = "sports"
        val hosts = mapOf(
            Constants.Environment.Production to Constants.SERVER_URL_PRODUCTION,
            Constants.Environment.Staging to Constants.SERVER_URL_STAGING,
            Constants.Environment.Sandbox to Constants.SERVER_URL_SANDBOX,
            Constants.Environment.Local to Constants.SERVER_URL_LOCAL,
        )
        for ((environment, host) in hosts) {
            Parameters.environment = environment
            assertEquals("$host/api/channels/sports", Variables.urlApi)
            assertEquals("$host/app/2", Variables.urlApp)
        }
        Parameters.environment = Constants.Environment.Production
        // With debugType Local, urlApp becomes the bare local server URL, while urlApi still
        // follows the production environment: for example, production host plus
        // /api/channels/sports.
        Parameters.debugType = Constants.DebugType.Local
        assertEquals(Constants.SERVER_URL_LOCAL, Variables.urlApp)
        assertEquals("${Constants.SERVER_URL_PRODUCTION}/api/channels/sports", Variables.urlApi)
    }
}
