package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Only the field declared in PostModel is dropped, so a same-named field declared in another class
 * still serializes.
 */
class PrivacyFieldExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false // Include all classes
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        // Exclude the privacy field declared in PostModel
        return f.declaringClass == PostModel::class.java && f.name == "privacy"
    }
}
