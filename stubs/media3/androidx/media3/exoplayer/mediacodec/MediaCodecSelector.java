// Stand-in for media3's MediaCodecSelector (androidx.media3.exoplayer.mediacodec.MediaCodecSelector),
// which no registry here serves: picks the decoders for a MIME type. DEFAULT lists the platform's
// decoders for it (none where the platform has none).
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public interface MediaCodecSelector {
    MediaCodecSelector DEFAULT = (mimeType, requiresSecureDecoder, requiresTunnelingDecoder) -> {
        List<MediaCodecInfo> infos = new ArrayList<>();
        for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    infos.add(new MediaCodecInfo(info.getName(), type, info.isSoftwareOnly()));
                    break;
                }
            }
        }
        return infos;
    };

    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder);
}
