/*
 * Builds ListMessage values from one int field with a presence bit and four lists that merge by
 * appending. Bit 1 of bitField marks defaultValue as set, and bits 2, 4, 8 and 16 mark that items,
 * tags, entries or extras is an ArrayList this builder owns. buildPartial freezes the owned lists,
 * shares them with the message and clears their bits. mergeMessage copies a list before its first
 * append whenever the list's bit is clear, so appends made after a build do not reach the built
 * message.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends AbstractMessageBuilder {
    public int bitField;
    public int defaultValue;
    public List items;
    public List tags;
    public List entries;
    public List extras;

    public static MessageBuilder create() {
        MessageBuilder builder = new MessageBuilder();
        // A fresh builder has defaultValue 6, all four lists on the shared immutable empty list,
        // and every bit clear.
        builder.defaultValue = 6;
        List empty = Collections.EMPTY_LIST;
        builder.items = empty;
        builder.tags = empty;
        builder.entries = empty;
        builder.extras = empty;
        return builder;
    }

    @Override
    public final Result build() {
        ListMessage message = buildPartial();
        // Throws CodedError unless isInitialized is true.
        if (message.isInitialized()) return message;
        throw new CodedError();
    }

    @Override
    public final Object clone() {
        MessageBuilder builder = create();
        // buildPartial freezes this builder's lists, so the clone shares them and copies each one
        // on its first append.
        builder.mergeMessage(buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilderLite mergeFrom(CodedInput input, ExtensionLookup extensionRegistry) throws IOException {
        ListMessage parsedMessage = null;
        try {
            try {
                // Throws NullPointerException if ListMessage.PARSER is null, before any input is
                // read.
                ListMessage.PARSER.getClass();
                ListMessage message = new ListMessage(input, extensionRegistry);
                parsedMessage = message;
            } catch (InvalidMessageException e) {
                // Keeps whatever was decoded before the failure so the finally block can merge it;
                // the exception is still rethrown.
                ListMessage message2 = (ListMessage) e.unfinishedMessage;
                parsedMessage = message2;
                throw e;
            }
        } finally {
            // A partially parsed message is merged even when parsing fails.
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final MessageBuilderLite mergeFrom(MessageBase message) {
        mergeMessage((ListMessage) message);
        return this;
    }

    public final ListMessage buildPartial() {
        ListMessage message = new ListMessage(this);
        int i = this.bitField;
        // Only bit 1 carries over to the message, because the list bits describe builder
        // ownership. For example, bitField 3 gives the message bitField 1 and leaves the builder
        // at 1.
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 1;
        }
        int i3 = this.defaultValue;
        message.defaultValue = i3;
        if ((i & 2) == 2) {
            // Clearing the bit makes the next merge copy this list instead of changing the one the
            // message now holds.
            this.items = Collections.unmodifiableList(this.items);
            i &= -3;
            this.bitField = i;
        }
        message.items = this.items;
        if ((i & 4) == 4) {
            this.tags = Collections.unmodifiableList(this.tags);
            i &= -5;
            this.bitField = i;
        }
        message.tags = this.tags;
        if ((i & 8) == 8) {
            this.entries = Collections.unmodifiableList(this.entries);
            i &= -9;
            this.bitField = i;
        }
        message.entries = this.entries;
        if ((i & 16) == 16) {
            this.extras = Collections.unmodifiableList(this.extras);
            i &= -17;
            this.bitField = i;
        }
        message.extras = this.extras;
        message.bitField = i2;
        return message;
    }

    public final void mergeMessage(ListMessage other) {
        // The default instance has nothing to add and is skipped.
        if (other == ListMessage.DEFAULT_INSTANCE) {
            return;
        }
        // A set defaultValue on the other message overwrites this one; an unset one is ignored.
        if ((other.bitField & 1) == 1) {
            int i = other.defaultValue;
            this.bitField |= 1;
            this.defaultValue = i;
        }
        if (!other.items.isEmpty()) {
            // Each list follows the same three cases. An empty own list adopts the other's list
            // unowned. An unowned non-empty list is copied into an ArrayList, marked owned, then
            // appended to. An owned list is appended to directly. For example, with shared [a] and
            // other [b], the list is copied to [a], bit 2 is set, and the result is [a, b].
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -3;
            } else if ((this.bitField & 2) != 2) {
                this.items = new ArrayList(this.items);
                this.bitField |= 2;
                this.items.addAll(other.items);
            } else {
                this.items.addAll(other.items);
            }
        }
        if (!other.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
                this.tags = other.tags;
                this.bitField &= -5;
            } else if ((this.bitField & 4) != 4) {
                this.tags = new ArrayList(this.tags);
                this.bitField |= 4;
                this.tags.addAll(other.tags);
            } else {
                this.tags.addAll(other.tags);
            }
        }
        if (!other.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                this.entries = other.entries;
                this.bitField &= -9;
            } else if ((this.bitField & 8) != 8) {
                this.entries = new ArrayList(this.entries);
                this.bitField |= 8;
                this.entries.addAll(other.entries);
            } else {
                this.entries.addAll(other.entries);
            }
        }
        if (!other.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = other.extras;
                this.bitField &= -17;
            } else if ((this.bitField & 16) != 16) {
                this.extras = new ArrayList(this.extras);
                this.bitField |= 16;
                this.extras.addAll(other.extras);
            } else {
                this.extras.addAll(other.extras);
            }
        }
        mergeUnknownFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

}
