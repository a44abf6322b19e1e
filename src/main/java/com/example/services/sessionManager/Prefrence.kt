package com.example.services.sessionManager

import android.content.Context
import android.content.SharedPreferences

object Prefrence {

    private const val PREFS_NAME = "shared_prefs"
    /**
     * Any getter or setter called before init fails here, because the lateinit property is still
     * unassigned.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Initialize, must be called before any other access
     */
    fun init(context: Context) {
        // MODE_PRIVATE keeps the file readable only by this app. Calling init again just rebinds
        // to the same named file.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Set language code ar,en
     */
    fun setLanguage(language: String) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a setter already sees the new value.
        preferences.edit().putString("lang", language).apply()
    }

    /**
     * Get language code
     *
     * @return language code, "ar" by default
     */
    fun getLanguage(): String {
        // The !! holds because a non-null default is passed and the setter only stores non-null
        // strings. Returns "ar" until a language is set.
        return preferences.getString("lang", "ar")!!
    }

    /**
     * Set user login
     */
    fun setLogin() {
        preferences.edit().putBoolean("login", true).apply()
    }

    /**
     * @return if user login true else false
     */
    val isLogin: Boolean
        get() = preferences.getBoolean("login", false)

    /**
     * Clear all stored values
     */
    fun clear() {
        // After clearing, every getter returns its default: getLanguage "ar", isFirst true,
        // getUserId 0, getCurrentGovernorateId 1, strings empty.
        preferences.edit().clear().apply()
    }

    /**
     * Set app first time run true,false
     */
    fun setFirst(isFirst: Boolean) {
        preferences.edit().putBoolean("is_first", isFirst).apply()
    }

    /**
     * @return true if app first launch else false
     */
    var isFirst: Boolean
        get() = preferences.getBoolean("is_first", true)
        @JvmName("setIsFirst") set(value) = setFirst(value)

    /**
     * Set user token
     */
    fun setToken(token: String) {
        preferences.edit().putString("token", token).apply()
    }

    /**
     * @return user token
     */
    fun getToken(): String {
        // The template turns the nullable result into a String. With the empty default, an unset
        // token comes back as an empty string.
        return "${preferences.getString("token", "")}"
    }

    /**
     * Set firebase token
     */
    fun setFCMToken(token: String) {
        preferences.edit().putString("fcm_token", token).apply()
    }

    /**
     * @return firebase token
     */
    fun getFCMToken(): String {
        return "${preferences.getString("fcm_token", "")}"
    }


    /**
     * Set user id
     */
    fun setUserId(id: Int) {
        preferences.edit().putInt("user_id", id).apply()
    }

    /**
     * @return user id
     */
    fun getUserId(): Int {
        return preferences.getInt("user_id", 0)
    }
    /**
     * Set username
     */
    fun setUsername(name: String) {
        preferences.edit().putString("username", name).apply()
    }

    /**
     * @return username
     */
    fun getUsername(): String {
        return preferences.getString("username", "")!!
    }

    /**
     * Set phone
     */
    fun setPhone(phone: String) {
        preferences.edit().putString("phone", phone).apply()
    }

    /**
     * @return phone
     */
    fun getPhone(): String {
        return preferences.getString("phone", "")!!
    }
    /**
     * Set country code
     */
    fun setCountryCode(code: String) {
        preferences.edit().putString("country_code", code).apply()
    }

    /**
     * @return country code
     */
    fun getCountryCode(): String {
        return preferences.getString("country_code", "")!!
    }

    /**
     * Set user image
     */
    fun setUserImage(image: String) {
        preferences.edit().putString("user_image", image).apply()
    }
    /**
     * @return user image
     */
    fun getUserImage(): String {
        return preferences.getString("user_image", "")!!
    }

    /**
     * Set current governorate id
     */
    fun setCurrentGovernorateId(governmentId: Int) {
        preferences.edit().putInt("user_current_government", governmentId).apply()
    }

    /**
     * @return government id
     */
    fun getCurrentGovernorateId(): Int {
        // Falls back to 1, not 0, when no governorate has been stored.
        return preferences.getInt("user_current_government", 1)
    }

    /**
     * Set company phone
     */
    fun setCompanyPhone(phone: String) {
        preferences.edit().putString("company_phone", phone).apply()
    }

    /**
     * @return company phone
     */
    fun getCompanyPhone(): String {
        return preferences.getString("company_phone", "")!!
    }

    /**
     * Set company email
     */
    fun setCompanyEmail(email: String) {
        preferences.edit().putString("company_email", email).apply()
    }

    /**
     * @return company email
     */
    fun getCompanyEmail(): String {
        return preferences.getString("company_email", "")!!
    }
    /**
     * Set company website
     */
    fun setCompanyWebsite(website: String) {
        preferences.edit().putString("company_website", website).apply()
    }

    /**
     * @return company website
     */
    fun getCompanyWebsite(): String {
        return preferences.getString("company_website", "")!!
    }

    /*
     * Property forms of the getters and setters above, for callers that use property syntax;
     * both forms reach the same stored value.
     */
    var language: String
        @JvmName("languageGet") get() = getLanguage()
        @JvmName("languageSet") set(value) = setLanguage(value)
    var token: String
        @JvmName("tokenGet") get() = getToken()
        @JvmName("tokenSet") set(value) = setToken(value)
    var FCMToken: String
        @JvmName("FCMTokenGet") get() = getFCMToken()
        @JvmName("FCMTokenSet") set(value) = setFCMToken(value)
    var userId: Int
        @JvmName("userIdGet") get() = getUserId()
        @JvmName("userIdSet") set(value) = setUserId(value)
    var username: String
        @JvmName("usernameGet") get() = getUsername()
        @JvmName("usernameSet") set(value) = setUsername(value)
    var phone: String
        @JvmName("phoneGet") get() = getPhone()
        @JvmName("phoneSet") set(value) = setPhone(value)
    var countryCode: String
        @JvmName("countryCodeGet") get() = getCountryCode()
        @JvmName("countryCodeSet") set(value) = setCountryCode(value)
    var userImage: String
        @JvmName("userImageGet") get() = getUserImage()
        @JvmName("userImageSet") set(value) = setUserImage(value)
    var currentGovernorateId: Int
        @JvmName("currentGovernorateIdGet") get() = getCurrentGovernorateId()
        @JvmName("currentGovernorateIdSet") set(value) = setCurrentGovernorateId(value)
}
