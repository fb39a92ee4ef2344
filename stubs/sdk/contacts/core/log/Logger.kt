// Stand-in for contacts.core's Logger (a contacts-provider library, not served): where the queries report.
package contacts.core.log

interface Logger {
    val redactMessages: Boolean

    fun log(message: String)
}
