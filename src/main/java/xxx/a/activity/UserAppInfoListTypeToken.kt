/*
 * Gives Gson the full List<UserAppInfoBean> type for JSON conversion.
 */
package xxx.a.activity

import com.google.gson.reflect.TypeToken
import xxx.data.UserAppInfoBean

/**
 * Subclassing keeps the generic argument readable at runtime despite erasure.
 */
class UserAppInfoListTypeToken : TypeToken<List<UserAppInfoBean>>()
