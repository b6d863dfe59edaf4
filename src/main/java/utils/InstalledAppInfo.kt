package utils

/** The installed build's distribution name; AppUpdateLoader asks for updates of that build. */
class InstalledAppInfo(val name: String)
