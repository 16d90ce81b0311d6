package logging;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A service that ARouter finds by its interface and hands out once it has called init(Context). */
public interface CooperateHandler extends IProvider {
}
