/*
 * Static helpers with no shared state. They turn a Play services Status into an exception, slice a
 * text field value around its selection, and resolve a type parameter's container to a class
 * descriptor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ResultHelpers {
    public static StatusException fromStatus(Status status) {
        // A Status whose c field is non-null yields the resolvable subclass; otherwise a plain
        // StatusException is returned.
        return status.c != null ? new ResolvableStatusException(status) : new StatusException(status);
    }

    public static final np selectedText(TextSelectionChange textFieldValue) {
        np annotatedString = textFieldValue.text;
        long j = textFieldValue.selection;
        annotatedString.getClass();
        // Both start and end are read from the single long selection, so a collapsed selection
        // gives an empty sequence.
        return annotatedString.subSequence(ComposeIntConstants.start(j), ComposeIntConstants.end(j));
    }

    public static final np textAfterSelection(TextSelectionChange textFieldValue, int n) {
        np annotatedString = textFieldValue.text;
        np annotatedString2 = textFieldValue.text;
        long selection = textFieldValue.selection;
        int end = ComposeIntConstants.end(selection);
        int selectionEnd = ComposeIntConstants.end(selection);
        // Example: with selection end 5 and n 3 on a 6-character text, min(8, 6) is 6, giving
        // subSequence(5, 6).
        int sum = selectionEnd + n;
        // On int overflow of selectionEnd + n the text length is used instead.
        int min = Math.min(((n ^ sum) & (selectionEnd ^ sum)) < 0 ? annotatedString2.content.length() : sum, annotatedString2.content.length());
        return annotatedString.subSequence(end, min);
    }

    public static final np textBeforeSelection(TextSelectionChange textFieldValue, int n) {
        np annotatedString = textFieldValue.text;
        long j = textFieldValue.selection;
        int start = ComposeIntConstants.start(j);
        // Example: with start 2 and n 5, difference is -3 and max clamps it to 0, giving
        // subSequence(0, 2).
        int difference = start - n;
        // On int overflow of start - n the range begins at 0.
        return annotatedString.subSequence(Math.max(0, ((start ^ difference) & (n ^ start)) < 0 ? 0 : difference), ComposeIntConstants.start(j));
    }

    public static final ClassDescriptor findClassDescriptor(TypeParameter typeParameter) {
        Class q3 = ReflectionUtil.containerClassOf(typeParameter);
        ClassDescriptor descriptor = q3 != null ? (ClassDescriptor) ReflectionFactory2.INSTANCE.lookup(q3) : null;
        if (descriptor != null) {
            return descriptor;
        }
        // The null return below is reached only if this call returns normally.
        ErrorUtils.throwIllegalState(typeParameter.getContainer(), "Type parameter container is not resolved: ");
        return null;
    }
}
