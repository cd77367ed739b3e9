/*
 * Stand-in for RongCloud IMLib's Conversation (the messaging service's SDK, which no registry serves): the
 * conversation types the app names.
 */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"), SYSTEM(6, "system"),
        PUBLIC_SERVICE(8, "public_service");

        private final int value;
        private final String tag;

        ConversationType(int value, String tag) {
            this.value = value;
            this.tag = tag;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return tag;
        }

        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }
}
