/*
 * Stand-in for RongCloud IMKit's AndroidEmoji (the messaging service's UI kit, which no registry serves): the
 * kit swaps emoji for its own images; here the system font draws them, so the text stays as it is.
 */
package io.rong.imkit.emoticon;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input;
    }
}
