// Stand-in for media3's UnstableApi marker (androidx.media3.common.util.UnstableApi), which no
// registry here serves.
package androidx.media3.common.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
