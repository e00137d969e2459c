package crypto

/** The decryption step of a backup run's collaborators ([app.backup.model.Providers]); one shared instance. */
object Decryptor
