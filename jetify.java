// Rewrites the support-library names (android/support/...) in the class files of the AARs that were
// built against the support library to their AndroidX names, as Android's jetifier does in a Gradle
// build. Usage: java jetify.java DIR... (every .class below each DIR, in place; running it again
// changes nothing).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class jetify {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/PagerTabStrip", "androidx/viewpager/widget/PagerTabStrip"},
        {"android/support/v4/view/PagerTitleStrip", "androidx/viewpager/widget/PagerTitleStrip"},
        {"android/support/v4/view/AsyncLayoutInflater", "androidx/asynclayoutinflater/view/AsyncLayoutInflater"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            if (!Files.isDirectory(Paths.get(dir))) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : files) {
                byte[] in = Files.readAllBytes(p);
                byte[] out = rewrite(in);
                if (out != null) Files.write(p, out);
            }
        }
    }

    /** The class file with its Utf8 constants renamed, or null when none names the support library. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    String s = new String(utf, StandardCharsets.ISO_8859_1);
                    if (s.contains("android/support/")) {
                        for (String[] m : MAP) s = s.replace(m[0], m[1]);
                        utf = s.getBytes(StandardCharsets.ISO_8859_1);
                        changed = true;
                    }
                    out.writeShort(utf.length);
                    out.write(utf);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                default: out.writeInt(in.readInt()); break; // 3, 4, 9, 10, 11, 12, 17, 18
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }
}
