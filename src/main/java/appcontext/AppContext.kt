package appcontext

import android.app.Application

/** The application, as AppContextHolder holds it. */
fun application(): Application = AppContextHolder.getContext() as Application
