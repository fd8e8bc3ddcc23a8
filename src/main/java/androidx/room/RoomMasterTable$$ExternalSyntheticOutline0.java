package androidx.room;

public final class RoomMasterTable$$ExternalSyntheticOutline0 {
    /**
     * Appends s, s1 and s2 in that order to the same builder.
     */
    public static void m(StringBuilder builder, String s, String s1, String s2) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
    }
}
