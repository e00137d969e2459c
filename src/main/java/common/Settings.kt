package common

/** The settings a scan runs with (handed on as they are; nothing reads into them yet). */
class Settings
