/*
 * Applies the string held in textRef as a tag through the owner's registry tag service, then
 * returns true.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ApplyTagAction(
    val owner: ApiRepository,
    val textRef: Ref.ObjectRef<*>
) : CombinerFunction {
    override fun apply(value: Any): Any {
        val registry = owner.registry
        val text = textRef.element as String
        (registry.tagService as TagService).applyTag(text)
        return true
    }
}
