/*
 * Copies a layout node's semantics into an Android autofill ViewStructure.
 * populateAutofillStructure scans two open-addressed property tables. The first scan reads the
 * node's own properties and actions. The second reads a configuration that, for a node merging its
 * descendants, also takes in their properties. Some keys are written to the structure during a
 * scan, while others are held in locals and applied afterwards, in an order where later class-name
 * calls replace earlier ones.
 */
package unnamed

import android.os.Build
import android.text.InputType
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillStructureFiller {

    @JvmStatic
    fun populateAutofillStructure(
        structure: ViewStructure,
        nodeInfo: LayoutNodeInterface,
        id: AutofillId,
        packageName: String,
        delegate: AutofillDelegate
    ) {
        var dataType: AndroidContentDataType? = null
        var contentType: AutofillHints2? = null
        var textValue: TextValue3? = null
        var toggleableState: ToggleableState? = null
        var isPassword = false
        var anInt: SemanticsRole? = null
        var selected: Boolean? = null
        var lang: Int? = null
        var isTextField = false

        // The cast throws ClassCastException for any LayoutNodeInterface that is not a LayoutNode.
        val node: LayoutNode = nodeInfo as LayoutNode

        val props = node.semanticsConfig()?.props
        if (props != null) {
            val keys = props.keys
            val values = props.values
            val metadata = props.metadata
            // Metadata holds one Long per group of eight slots, and its final entry is not
            // scanned; a size of 1 or less gives a negative lastGroup and skips the scan.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skip groups in which no slot is occupied
                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Each group before the last has eight slots and the last has seven: with
                        // lastGroup 3, group 0 gives a non-negative inverted difference that
                        // shifts to 0, while group 3 inverts 0 to -1, which shifts to 1.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // Only a slot whose low metadata byte is below 128 is read.
                            if ((slots and 0xffL) < 128L) {
                                // Keys and values share this index, so group 2 slot 3 reads entry
                                // 19.
                                val index = (group shl 3) + slot
                                val value = values[index]
                                when (keys[index]) {
                                    NodeProperties.contentDataType -> dataType = value as AndroidContentDataType
                                    NodeProperties.contentDescription -> {
                                        // Only the first description is used, and an empty list
                                        // sets nothing.
                                        val description = (value as List<*>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    }
                                    NodeProperties.contentType -> contentType = value as AutofillHints2
                                    NodeProperties.editableText -> textValue = value as TextValue3
                                    NodeProperties.focused -> structure.setFocused(value as Boolean)
                                    NodeProperties.maxTextLength -> lang = value as Int
                                    // The key's presence alone marks a password field; its value
                                    // is not read.
                                    NodeProperties.password -> isPassword = true
                                    NodeProperties.role -> anInt = value as SemanticsRole
                                    NodeProperties.selected -> selected = value as Boolean
                                    NodeProperties.toggleableState -> toggleableState = value as ToggleableState
                                    NodeActions.onClick -> structure.setClickable(true)
                                    NodeActions.onLongClick -> structure.setLongClickable(true)
                                    NodeActions.requestFocus -> structure.setFocusable(true)
                                    NodeActions.setText -> isTextField = true
                                }
                            }
                            slots = slots shr 8
                        }
                        // A group with fewer than eight slots is the last group, so the scan ends
                        // here.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }

        // When the node does not merge descendants, or clears them, the second scan reads its own
        // configuration unchanged.
        var mergedConfig: SemanticsMergingNodeWrapper? = node.semanticsConfig()
        if (mergedConfig != null && mergedConfig.isMergingDescendants && !mergedConfig.isClearingDescendants) {
            // Children are merged into the result of copy(), not into the node's configuration
            // object directly.
            mergedConfig = mergedConfig.copy()
            // Merge the semantics of all descendants that do not merge on their own
            val stack = NodeStack((node.children() as NodeChildList).backing.content, null)
            stack.addAll(node.children())
            while (stack.isNotEmpty()) {
                // Traversal is depth-first from the last pushed child. A child that merges its own
                // descendants is skipped along with its whole subtree. A clearing child is merged,
                // but its children are not pushed.
                val child = stack.removeAt(stack.size - 1) as LayoutNode
                val childConfig = child.semanticsConfig()
                if (childConfig != null && !childConfig.isMergingDescendants) {
                    mergedConfig.mergeChild(childConfig)
                    if (!childConfig.isClearingDescendants) {
                        stack.addAll(child.children())
                    }
                }
            }
        }

        // Only the disabled flag and the text are read from the merged configuration, so a
        // descendant's text can fill a merging parent.
        var editableText: List<TextValue3>? = null
        val mergedProps = mergedConfig?.props
        if (mergedProps != null) {
            val keys = mergedProps.keys
            val values = mergedProps.values
            val metadata = mergedProps.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skip groups in which no slot is occupied
                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val value = values[index]
                                when (keys[index]) {
                                    NodeProperties.disabled -> structure.setEnabled(false)
                                    NodeProperties.text -> editableText = value as List<TextValue3>
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }

        // A root node, with no parent, gets -1, and any other node gets its semanticsId as an Int.
        val virtualId = node.parent()?.let { node.semanticsId }?.toInt() ?: -1

        structure.setAutofillId(id, virtualId)
        structure.setId(virtualId, packageName, null, null)

        val isTextType = dataType != null || isTextField

        // Text wins over toggle, so a node with both a content data type and a toggle state gets
        // AUTOFILL_TYPE_TEXT; with neither, no type is set.
        val autofillType: Int? = if (isTextType) {
            View.AUTOFILL_TYPE_TEXT
        } else if (toggleableState != null) {
            View.AUTOFILL_TYPE_TOGGLE
        } else {
            null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }

        val hints = contentType?.let { AutofillHintsUtils.hintsOf(it) }
        if (hints != null) structure.setAutofillHints(hints)

        delegate.nodeRegistry.withNode(node.semanticsId, ViewStructureSetter(structure, 1))

        if (selected != null) {
            structure.setSelected(selected)
        }

        // A toggle state makes the node checkable, checked only for On. Selection makes it
        // checkable only when no role is set or the role value is not 4.
        if (toggleableState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleableState == ToggleableState.On)
        } else if (selected != null) {
            if (anInt == null || anInt.value != 4) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }
        }

        // The !! throws if hintsOf returns null. The node is sensitive if it has the password key
        // or its content type's hints include this first password hint.
        val passwordHint = AutofillHintsUtils.hintsOf(AutofillHints.passwordHint)!!.first()
        val hintGroup = if (contentType != null) AutofillHintsUtils.hintsOf(contentType) else null
        val hasPasswordHint = contentType != null && hintGroup?.contains(passwordHint) == true
        val isSensitive = isPassword || hasPasswordHint

        if (isSensitive) {
            structure.setDataIsSensitive(true)
        }

        val visible = !node.nodes.outerCoordinator.isTransparent()
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        structure.setVisibility(visibility)

        if (editableText != null) {
            // Each part is followed by a newline, so parts "a" and "b" give "a\nb\n".
            var text = ""
            for (part in editableText) {
                text += part.text
                text += "\n"
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }

        // Only leaf nodes take a class name from their role. A name found here replaces TextView,
        // and a text field's EditText below replaces both.
        if (node.children().isEmpty()) {
            anInt?.let {
                val str: String? = ClassNameResolver.classNameFor(it.value)
                str?.let { clsName -> structure.setClassName(clsName) }
            }
        }

        if (isTextField) {
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists only from API 28 (P), so on older versions the maximum
            // length is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (lang != null) { structure.setMaxTextLength(lang) }
            }
            // The autofill value comes from the editable text, not from the merged text set above.
            textValue?.let {
                val autofillValue = AutofillValue.forText(it.text)
                structure.setAutofillValue(autofillValue)
            }
            if (isSensitive) {
                structure.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }
    }
}
