package unnamed

/**
 * Skipped when the selection of [transfer] is collapsed or its
 * transformation masks the text. Otherwise this takes the selected text.
 * With [cancelActive] it also collapses the selection to its end and
 * resets the handle mode. The text then goes to the clipboard, if there
 * is one.
 */
suspend fun transferCancelCoroutine(transfer: TextFieldController, cancelActive: Boolean) {
    // A collapsed or masked selection yields null, so nothing reaches the clipboard.
    val uri = if (TextRanges.isCollapsed(transfer.currentValue().selection) ||
        transfer.transformation is MaskingTransformation
    ) {
        null
    } else {
        // Read before the collapse below, which replaces the field's value.
        val selected = TextValues.selectedText(transfer.currentValue())
        if (cancelActive) {
            // The caret goes to the selection end: with an end of 5, the new range is 5..5.
            val zero = TextRanges.end(transfer.currentValue().selection)
            transfer.valueListener.onChange(
                TextFieldController.createValue(transfer.currentValue().text, RangeFactory.create(zero, zero)),
            )
            transfer.setHandleMode(HandleMode.None)
        }
        selected
    }

    uri?.let { transfer.clipboard?.put(ClipEntries.of(it)) }
}
