/*
 * Holds a file name, and its equality, hash and text form all depend only on that name, as a data
 * class would.
 */
package unnamed

class FileNameParam(val fileName: String) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return (other is FileNameParam) && fileName == other.fileName
        }
        return true
    }

    override fun hashCode(): Int {
        return fileName.hashCode()
    }

    override fun toString(): String {
        return "Param(fileName=" + fileName + ")"
    }
}
