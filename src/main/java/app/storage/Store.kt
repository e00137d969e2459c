package app.storage

/** Where a backup target's entities are kept ([app.pipeline.TargetConfig.store]). */
interface Store
