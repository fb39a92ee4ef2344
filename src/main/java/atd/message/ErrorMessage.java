/*
 * Represents an error reply built from a JSON object. The constructor copies five string fields
 * out of that object. Each public getter, clear, isSuccessful and the readString override pack
 * their arguments into an array and call the static dispatch method with two selector constants.
 * dispatch adds the two selectors and runs the branch that matches the sum. Its branches read the
 * error fields, reset them or return a fixed false. clear can reach the superclass only through a
 * private instance helper, because dispatch is static.
 */
package atd.message;

import atd.exception.MessageParseException;
import atd.json.JsonFields;
import atd.protocol.MessageField;
import kotlinx.serialization.json.JsonObject;

public final class ErrorMessage extends Message {
    // Counters stepped by the arithmetic around each operation.
    private static int resultCounter = 1;
    private static int branchCounter;

    /**
     * Runs the Message constructor on the same object first. It then reads each of the five error
     * fields with JsonFields.readField and casts the value to String. A non-String value throws
     * ClassCastException, and any MessageParseException raised while reading reaches the caller.
     */
    ErrorMessage(JsonObject jsonObject) throws MessageParseException {
        super(jsonObject);
        this.errorCode = (String) JsonFields.readField(jsonObject, MessageField.ERROR_CODE).getValue();
        this.errorComponent = (String) JsonFields.readField(jsonObject, MessageField.ERROR_COMPONENT).getValue();
        this.errorDescription = (String) JsonFields.readField(jsonObject, MessageField.ERROR_DESCRIPTION).getValue();
        this.errorDetail = (String) JsonFields.readField(jsonObject, MessageField.ERROR_DETAIL).getValue();
        this.errorMessageType = (String) JsonFields.readField(jsonObject, MessageField.ERROR_MESSAGE_TYPE).getValue();
    }

    /**
     * These fields are set only by the constructor and reset to null by the clear branch of
     * dispatch.
     */
    private String errorCode;
    private String errorComponent;
    private String errorDescription;
    private String errorDetail;
    private String errorMessageType;

    /**
     * This is branch 5 of dispatch: it takes the ErrorMessage from args[0] and returns its
     * errorDetail.
     */
    private static Object readErrorDetail(Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        int unused = 2 % 2;
        int counter = branchCounter;
        int both = counter & 0x73;
        int either = counter ^ 0x73 | both;
        int next = (both & either) + (both | either);
        resultCounter = next % 128;
        int parity = next % 2;
        String detail = message.errorDetail;
        int bothAfter = counter & 0x1f;
        int exclusive = (counter | 0x1f) & ~bothAfter;
        int carry = -(-(bothAfter << 1));
        int after = (exclusive ^ carry) + ((exclusive & carry) << 1);
        resultCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return detail;
    }

    /**
     * This is branch 3 of dispatch. It expects args as {message, jsonObject, field}, the order
     * readString builds, and returns the value from JsonFields.readValue cast to String.
     */
    private static Object readStringValue(Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        JsonObject jsonObject = (JsonObject) args[1];
        MessageField field = (MessageField) args[2];
        int unused = 2 % 2;
        int counter = resultCounter;
        int both = counter & 0x37;
        int doubled = (counter ^ 0x37 | both) << 1;
        int negated = -((counter | 0x37) & ~both);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        branchCounter = next % 128;
        int parity = next % 2;
        String value = (String) JsonFields.readValue(jsonObject, field).getValue();
        int counterAfter = resultCounter;
        int bothAfter = counterAfter & 0x79;
        int doubledAfter = (counterAfter ^ 0x79 | bothAfter) << 1;
        int negatedAfter = -((counterAfter | 0x79) & ~bothAfter);
        int after = ((doubledAfter | negatedAfter) << 1) - (negatedAfter ^ doubledAfter);
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int unusedQuotient = 55 / 0;
        }
        return value;
    }

    /**
     * 1922381678 + -1922381673 = 5, so dispatch routes this call to readErrorDetail.
     */
    public final String getErrorDetail() {
        Object[] args = {this};
        int identityHashCode = System.identityHashCode(this);
        return (String) dispatch(args, 1922381678, -1922381673, identityHashCode);
    }

    @Override
    final String readString(JsonObject jsonObject, MessageField field) throws MessageParseException {
        // The selectors sum to 3, the readStringValue branch, which reads args[1] as the JSON
        // object and args[2] as the field, so this array order must stay as it is.
        Object[] args = {this, jsonObject, field};
        int identityHashCode = System.identityHashCode(this);
        return (String) dispatch(args, -1236203226, 1236203229, identityHashCode);
    }

    // Runs the operation selected by the sum of the two selector arguments.
    public static Object dispatch(Object[] args, int selector, int selectorOffset, int identity) {
        // low is selector & ~selectorOffset. With the weights below, operation works out to
        // selector + selectorOffset with 32-bit wraparound. identity cancels out, because it only
        // splits the bits of selectorOffset & ~selector between the two 449-weighted terms.
        int low = ~(~selector | selectorOffset);
        int offsetComplement = ~selectorOffset;
        // Example: for clear, -2064651259 + 2064651261 = 2. For getErrorDescription, -285579322 +
        // 285579322 = 0, which matches none of 1 to 5 and so takes the final else.
        int operation = selector * 450 + selectorOffset * -448
                + (~(offsetComplement | selector | identity) | low) * 449 + low * -1347
                + (~(selector | (offsetComplement | ~identity)) | low) * 449;
        Object result;
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            // This default branch is reached with sum 0 from getErrorDescription
                            // and returns errorDescription.
                            ErrorMessage message = (ErrorMessage) args[0];
                            int unused = 2 % 2;
                            int counter = branchCounter;
                            int both = counter & 0x7d;
                            int doubled = (counter ^ 0x7d | both) << 1;
                            int negated = -((counter | 0x7d) & ~both);
                            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                            int next = sum % 128;
                            resultCounter = next;
                            int parity = sum % 2;
                            result = message.errorDescription;
                            int doubledNext = (next ^ 0x6d | next & 0x6d) << 1;
                            int negatedNext = -(~next & 0x6d | next & ~0x6d);
                            int sumNext = (doubledNext ^ negatedNext) + ((negatedNext & doubledNext) << 1);
                            branchCounter = sumNext % 128;
                            int parityNext = sumNext % 2;
                        } else {
                            result = readErrorDetail(args);
                        }
                    } else {
                        // Sum 4, from getErrorCode, returns errorCode.
                        ErrorMessage message = (ErrorMessage) args[0];
                        int unused = 2 % 2;
                        int counter = resultCounter;
                        int next = counter + 49;
                        branchCounter = next % 128;
                        int parity = next % 2;
                        result = message.errorCode;
                        int after = counter + 37;
                        branchCounter = after % 128;
                        int parityAfter = after % 2;
                    }
                } else {
                    result = readStringValue(args);
                }
            } else {
                ErrorMessage message = (ErrorMessage) args[0];
                int unused = 2 % 2;
                int counter = resultCounter;
                int next = ((counter | 0x2b) << 1) - (counter ^ 0x2b);
                branchCounter = next % 128;
                int parity = next % 2;
                // Sum 2, from clear, first resets the superclass state through callSuperClear,
                // because a static method cannot use super. It then nulls all five error fields,
                // and clear ignores the null result.
                message.callSuperClear();
                message.errorCode = null;
                message.errorComponent = null;
                message.errorDescription = null;
                message.errorDetail = null;
                message.errorMessageType = null;
                int counterAfter = resultCounter;
                int after = (counterAfter ^ 0x29) + ((counterAfter & 0x29) << 1);
                branchCounter = after % 128;
                int parityAfter = after % 2;
                result = null;
            }
        } else {
            // Sum 1, from isSuccessful, always yields false, so an ErrorMessage never reports
            // success. The Boolean is unboxed by the caller.
            ErrorMessage message = (ErrorMessage) args[0];
            int unused = 2 % 2;
            int counter = branchCounter;
            int both = counter & 0x55;
            int next = both - ~(counter ^ 0x55 | both) - 1;
            resultCounter = next % 128;
            int parity = next % 2;
            int bothAfter = counter & 0x67;
            int after = bothAfter - ~-(-(counter ^ 0x67 | bothAfter)) - 1;
            resultCounter = after % 128;
            int parityAfter = after % 2;
            result = false;
        }
        return result;
    }

    @Override
    public final void clear() {
        Object[] args = {this};
        int identityHashCode = System.identityHashCode(this);
        // 2064651261 - 2064651259 = 2 selects the branch that clears the superclass and then the
        // five fields.
        dispatch(args, -2064651259, 2064651261, identityHashCode);
    }

    @Override
    public final boolean isSuccessful() {
        Object[] args = {this};
        int identityHashCode = System.identityHashCode(this);
        // 1357831834 - 1357831833 = 1 selects the branch that yields false.
        return ((Boolean) dispatch(args, 1357831834, -1357831833, identityHashCode)).booleanValue();
    }

    public final String getErrorDescription() {
        Object[] args = {this};
        int identityHashCode = System.identityHashCode(this);
        // The two selectors cancel to 0, so dispatch falls through to its default branch.
        return (String) dispatch(args, -285579322, 285579322, identityHashCode);
    }

    public final String getErrorCode() {
        Object[] args = {this};
        int identityHashCode = System.identityHashCode(this);
        // 97945187 - 97945183 = 4 selects the branch that returns errorCode.
        return (String) dispatch(args, 97945187, -97945183, identityHashCode);
    }

    /**
     * Gives the static dispatch method a way to run Message.clear on a given instance.
     */
    private void callSuperClear() {
        super.clear();
    }
}
