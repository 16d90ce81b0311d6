// Stand-in for media3's MediaCodecInfo (androidx.media3.exoplayer.mediacodec.MediaCodecInfo), which
// no registry here serves: one decoder, by name and MIME type, and whether it runs in software only.
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean softwareOnly;

    public MediaCodecInfo(String name, String mimeType, boolean softwareOnly) {
        this.name = name;
        this.mimeType = mimeType;
        this.softwareOnly = softwareOnly;
    }

    @Override
    public String toString() {
        return name;
    }
}
