/*
 * Holds one page of fans and whether more pages follow; toString prints it as Result.
 */
package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.Fan

data class FansPageResult(
    val fansList: ArrayList<Fan>,
    val hasMorePages: Boolean
) {
    override fun toString(): String = "Result(fansList=$fansList, hasMorePages=$hasMorePages)"
}
