package grants

/** The grant an OAuth token request is made with (sealed in app.core, beside its grants). */
typealias GrantParameters = app.core.GrantParameters
