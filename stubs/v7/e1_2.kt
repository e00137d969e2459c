// Stand-in for kotlin-reflect's ProtoBuf.VersionRequirement.VersionKind under its scrambled name.
package v7

typealias e1_2 = kotlin.metadata.KmVersionRequirementVersionKind
