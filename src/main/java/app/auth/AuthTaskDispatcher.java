/*
 * Runs one of thirteen unrelated callback bodies behind a single Function1, picked by `kind`;
 * `first` and `second` hold the captured values, and their types depend on that kind. Cases 1, 4
 * and 5 copy credentials from a Result into a session store's secure preferences and then pass a
 * Unit-valued Result to a callback. Case 2 clears those credentials, and cases 3 and 6 start
 * coroutine tasks on a request's scope. Cases 7, 9 and 10 resolve class descriptors by name
 * through reflection or binary class metadata. The rest look up accessor functions, test whether
 * an annotation applies to a type use, or pick qualifiers by index. Every cast happens inside
 * invoke, so whoever builds an instance must match each kind with the right `first` and `second`
 * types, or the call fails with ClassCastException.
 */
package app.auth;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import account.AccountState;

import android.content.SharedPreferences;

import annotations.AnnotationItem;

import app.core.ComponentHolder;
import app.core.PasswordChangeRequest;
import app.core.PasswordTask;
import app.core.SuspendTask;

import app.coroutines.BuildersKt;

import builtins.BuiltIns;

import callbacks.RegistrationCallback;

import components.JavaComponents;

import app.ui.DeviceSecretCallback;
import app.ui.SessionAction;

import deserialization.DescriptorReader;

import deserializedclass.DeserializedClassDescriptor;
import deserialized.LazyAnnotations;

import descriptorimpl.DescriptorLambda;
import descriptorimpl.EnumEntryClass;
import descriptorimpl.PackageFragment;
import descriptorimpl.PropertyBase;
import descriptorimpl.PropertyImpl;

import descriptors.CallableItem;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.SourceElement;

import device.DeviceKeys;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import lazy.ClassRequest;
import lazy.FoundResult;
import lazy.LazyAnnotation;
import lazy.LazyClassScope;
import lazy.LazyJavaClass;
import lazy.NonClassResult;
import lazy.NotFoundResult;
import lazy.PackageScope;
import lazy.ScopeComputation;

import loading.KotlinClassReader;

import lookup.LookupResult;

import okio.ByteString;

import misc.TaggedValue;


import protos.EnumEntryProto;

import qualifiers.QualifierTarget;
import qualifiers.QualifierUtils;

import reflectjava.ClassRefs;
import reflectjava.JavaClassHandle;
import reflectjava.JavaFieldHandle;

import resolve.DescriptorUtil;

import app.store.Failure;
import app.store.Result;
import app.store.Success;

import runtime.BinaryClass;
import runtime.ReflectClassFinder;

import securestore.SecurePrefs;
import securestore.SecurePrefsEditor;

import deserialization.ClassData;

import session.SessionStore;

import signature.IndexedQualifiers;
import signature.Qualifiers;
import signature.TypeInfo;

import storage.DefaultStorage;
import storage.LazyValue;
import storage.StorageProvider;

import synthetic.SyntheticParts;

import typeimpl.ResolvedType;

import types.TypeMarker;

/**
 * Instances are immutable. The same three fields are read again on every call, so one instance can
 * be invoked repeatedly with different arguments.
 */
public final class AuthTaskDispatcher implements Function1<Object, Object> {

    /**
     * Values 0 through 11 pick an explicit case. Any other value, negative ones included, falls
     * through to the default qualifier lookup.
     */
    public final int kind;
    /**
     * What `first` and `second` mean depends entirely on `kind`: a handler, a session store, a
     * callback, a scope, a holder or a plain string. See each case for the expected types.
     */
    public final Object first;
    public final Object second;

    public AuthTaskDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Each kind selects one of the callback bodies bundled into this class.
    @Override
    public final Object invoke(Object arg) {
        // Every side-effect branch returns this Unit. The credential branches also wrap it in
        // Success, so callbacks learn only whether the step worked, not what it produced.
        kotlin.Unit done = kotlin.Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;

        switch (this.kind) {
            case 0: {
                // The argument becomes the second item, and the captured `second` value is passed
                // to the handler first. Swapping them would reverse the pair the handler receives.
                CallableItem secondItem = (CallableItem) arg;
                CallablePairHandler handler = (CallablePairHandler) firstValue;
                CallableItem firstItem = (CallableItem) secondValue;
                handler.handle(firstItem, secondItem);
                return done;
            }
            case 1: {
                Result outcome = (Result) arg;
                SessionStore store = (SessionStore) secondValue;
                // Result is handled as a closed type: anything that is neither Failure nor Success
                // throws NoWhenBranchMatchedException instead of being ignored.
                boolean failed = outcome instanceof Failure;
                if (!failed) {
                    if (!(outcome instanceof Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A successful outcome carries a pair: the DeviceKeys come first and the
                    // digested password string second. Both are stored before the callback runs.
                    kotlin.Pair pair = (kotlin.Pair) ((Success) outcome).value;

                    SecurePrefs prefs = store.prefs;
                    ByteString secret = ((DeviceKeys) pair.getFirst()).secret;

                    SharedPreferences.Editor editor = prefs.edit();
                    // The secret is stored as URL-safe Base64 without padding. For example, a
                    // 32-byte secret (256 bits) becomes ceil(256/6) = 43 characters, with no
                    // trailing '='.
                    String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(secret.toByteArray());

                    SecurePrefsEditor secretEditor = (SecurePrefsEditor) editor;
                    secretEditor.putString("device_secret", encoded);
                    // commit writes synchronously, so the secret is on disk before the callback
                    // fires. The password is written next through a second editor with its own
                    // commit.
                    secretEditor.commit();

                    SecurePrefs passwordPrefs = store.prefs;
                    String password = (String) pair.getSecond();

                    SecurePrefsEditor passwordEditor = (SecurePrefsEditor) passwordPrefs.edit();
                    passwordEditor.putString("digested_user_password", password);
                    passwordEditor.commit();
                }

                // A Failure is rebuilt around the same Throwable. On success the pair is not
                // forwarded; the callback gets Success(Unit).
                RegistrationCallback callback = (RegistrationCallback) firstValue;
                Result result;
                if (failed) {
                    Throwable error = ((Failure) outcome).error;
                    result = new Failure(error);
                } else {
                    if (!(outcome instanceof Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    try {
                        kotlin.Pair value = (kotlin.Pair) ((Success) outcome).value;
                        result = new Success(done);
                    } catch (Throwable thrown) {
                        // Fatal JVM errors, interruption and linkage errors are rethrown. Any
                        // other Throwable becomes a Failure handed to the callback.
                        if ((thrown instanceof VirtualMachineError) ||
                                (thrown instanceof InterruptedException) ||
                                (thrown instanceof LinkageError)) {
                            throw thrown;
                        }
                        result = new Failure(thrown);
                    }
                }
                callback.invoke(result);
                return done;
            }
            case 2: {
                PasswordChangeRequest request = (PasswordChangeRequest) arg;

                // The request is closed before the stored credentials are cleared. All four keys
                // are removed in one editor and one commit, so none of them survives alone.
                request.close();
                SecurePrefs prefs = ((SessionStore) firstValue).prefs;
                SecurePrefsEditor editor = (SecurePrefsEditor) prefs.edit();
                editor.remove("user_token");
                editor.remove("device_token");
                editor.remove("device_secret");
                editor.remove("digested_user_password");
                editor.commit();

                ((Function0) secondValue).invoke();
                return done;
            }
            case 3: {
                PasswordChangeRequest request = (PasswordChangeRequest) arg;

                AccountState account = (AccountState) firstValue;
                SessionAction action = (SessionAction) secondValue;
                // The SuspendTask runs asynchronously on the request's own scope. invoke returns
                // Unit at once and does not wait for it.
                BuildersKt.launch(request.scope, null, new SuspendTask(action, account, null, 0), 3);
                return done;
            }
            case 4: {
                Result outcome = (Result) arg;
                SessionStore store = (SessionStore) secondValue;
                // This mirrors case 1, except that the success value is just DeviceKeys and only
                // the secret is stored.
                boolean failed = outcome instanceof Failure;
                if (!failed) {
                    if (!(outcome instanceof Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    DeviceKeys keys = (DeviceKeys) ((Success) outcome).value;

                    SecurePrefs prefs = store.prefs;
                    ByteString secret = keys.secret;

                    SharedPreferences.Editor editor = prefs.edit();
                    String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(secret.toByteArray());

                    SecurePrefsEditor secretEditor = (SecurePrefsEditor) editor;
                    secretEditor.putString("device_secret", encoded);
                    secretEditor.commit();
                }

                // The callback receives Failure with the original error, or Success(Unit); the
                // keys themselves are not passed on.
                DeviceSecretCallback callback = (DeviceSecretCallback) firstValue;
                Result result;
                if (failed) {
                    Throwable error = ((Failure) outcome).error;
                    result = new Failure(error);
                } else {
                    if (!(outcome instanceof Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    try {
                        DeviceKeys value = (DeviceKeys) ((Success) outcome).value;
                        result = new Success(done);
                    } catch (Throwable thrown) {
                        if ((thrown instanceof VirtualMachineError) ||
                                (thrown instanceof InterruptedException) ||
                                (thrown instanceof LinkageError)) {
                            throw thrown;
                        }
                        result = new Failure(thrown);
                    }
                }
                callback.invoke(result);
                return done;
            }
            case 5: {
                Result outcome = (Result) arg;
                SessionStore store = (SessionStore) secondValue;

                // This mirrors case 1, except that the success value is only the digested password
                // string. The device secret is left untouched.
                boolean failed = outcome instanceof Failure;
                if (!failed) {
                    if (!(outcome instanceof Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String password = (String) ((Success) outcome).value;

                    SecurePrefs prefs = store.prefs;

                    SecurePrefsEditor editor = (SecurePrefsEditor) prefs.edit();
                    editor.putString("digested_user_password", password);
                    editor.commit();
                }

                // Here the callback is a plain Function1, and it gets the same
                // Failure-or-Success(Unit) result as in cases 1 and 4.
                Function1 callback = (Function1) firstValue;
                Result result;
                if (failed) {
                    Throwable error = ((Failure) outcome).error;
                    result = new Failure(error);
                } else {
                    if (!(outcome instanceof Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    try {
                        String value = (String) ((Success) outcome).value;
                        result = new Success(done);
                    } catch (Throwable thrown) {
                        if ((thrown instanceof VirtualMachineError) ||
                                (thrown instanceof InterruptedException) ||
                                (thrown instanceof LinkageError)) {
                            throw thrown;
                        }
                        result = new Failure(thrown);
                    }
                }
                callback.invoke(result);
                return done;
            }
            case 6: {
                PasswordChangeRequest request = (PasswordChangeRequest) arg;

                String password = (String) firstValue;
                Function1 callback = (Function1) secondValue;
                // The password and callback are captured into a PasswordTask started on the
                // request's scope. The outcome reaches the callback later, not through this return
                // value.
                BuildersKt.launch(request.scope, null, new PasswordTask(callback, request, password, null, 0), 3);
                return done;
            }
            case 7: {
                // Nested classifiers are resolved by name in three tiers. Declared nested names
                // are loaded by reflection, generated names come from the synthetic parts, and any
                // other name is tried as an enum entry. A miss in every tier returns null.
                LazyClassScope scope = (LazyClassScope) firstValue;
                ComponentHolder holder = (ComponentHolder) secondValue;
                Name name = (Name) arg;

                LazyValue nestedNames = scope.nestedClassNames;
                ClassDescriptor owner = scope.ownerDescriptor;
                if (((Set) nestedNames.get()).contains(name)) {
                    ReflectClassFinder classFinder = ((JavaComponents) holder.first).classFinder;
                    ClassId ownerRef = DescriptorUtil.classRefOf(owner);
                    // Every descriptor reaching this point must have a class id. requireNonNull
                    // turns a missing one into an immediate NullPointerException rather than a
                    // later failure.
                    Objects.requireNonNull(ownerRef);
                    ClassId nestedRef = ownerRef.createNestedClassId(name);
                    classFinder.getClass();
                    FqName packageName = nestedRef.getPackageFqName();
                    // Nested classes are separated by '$' in binary names.
                    String relativeName = StringsKt.replace(nestedRef.getRelativeClassName().asString(), '.', '$', false);

                    // Example: for owner a.b.Outer and name Inner, the relative name "Outer.Inner"
                    // becomes "Outer$Inner" and then "a.b.Outer$Inner". In the root package the
                    // prefix and its dot are left out.
                    String binaryName = !packageName.isRoot() ? packageName.asString() + "." + relativeName : relativeName;

                    // tryLoadClass gives null when the class loader cannot find the class. A
                    // declared nested name that fails to load therefore ends with null and never
                    // reaches the enum-entry tier.
                    Class loaded = ReflectJavaClassFinderKt.tryLoadClass(classFinder.classLoader, binaryName);

                    JavaClassHandle javaClass;
                    if (loaded != null) {
                        javaClass = new JavaClassHandle(loaded);
                    } else {
                        javaClass = null;
                    }

                    if (javaClass != null) {
                        LazyJavaClass descriptor = new LazyJavaClass(holder, owner, javaClass, null);
                        ((JavaComponents) holder.first).resolverCache.getClass();
                        return descriptor;
                    }
                } else if (((Set) scope.generatedNestedNames.get()).contains(name)) {
                    List builder = CollectionsKt.createListBuilder();
                    ((SyntheticParts) ((JavaComponents) holder.first).syntheticParts).getClass();
                    List generatedClassDescriptors = CollectionsKt.build(builder);
                    // Generated names must be unique. Zero matches mean not found, one match is
                    // returned as is, and two or more throw IllegalStateException listing them.
                    switch (generatedClassDescriptors.size()) {
                        case 0: {
                            return null;
                        }
                        case 1: {
                            ClassDescriptor generated = (ClassDescriptor) CollectionsKt.single(generatedClassDescriptors);
                            return generated;
                        }
                        default: {
                            String message = ("Multiple classes with same name are generated: " + generatedClassDescriptors).toString();
                            throw new IllegalStateException(message);
                        }
                    }
                } else {
                    // Enum entries are looked up by name in the scope's lazily built map. A name
                    // absent from all three sets and maps yields null.
                    JavaFieldHandle enumEntry = (JavaFieldHandle) ((Map) scope.enumEntries.get()).get(name);
                    if (enumEntry != null) {
                        JavaComponents components = (JavaComponents) holder.first;
                        StorageProvider storage = components.storage;
                        ScopeComputation computation = new ScopeComputation(scope, 2);
                        DefaultStorage defaultStorage = (DefaultStorage) storage;
                        defaultStorage.getClass();
                        // Supertypes of the entry class are computed lazily through the scope's
                        // storage, so building the descriptor does not force them.
                        LazyValue supertypes = new LazyValue(defaultStorage, computation);
                        return EnumEntryClass.create(components.storage, scope.ownerDescriptor, name, supertypes,
                                LookupResult.annotationsFor(holder, enumEntry), components.sourceFactory.sourceOf(enumEntry));
                    }
                } return null;
            }
            case 8: {
                // If the requested name is the property's own name, the result is a one-element
                // list holding the property. Otherwise it is the declared functions of that name
                // followed by the inherited ones, in that order.
                PropertyBase property = (PropertyImpl) firstValue;
                LazyClassScope scope = (LazyClassScope) secondValue;
                Name accessorName = (Name) arg;
                return Objects.equals(property.getName(), accessorName) ? CollectionsKt.listOf(property)
                        : CollectionsKt.plus(scope.functionsByName(accessorName), scope.inheritedFunctionsByName(accessorName));
            }
            case 9: {
                // Top-level classes in a package are resolved with Kotlin binary metadata first.
                // Only when no binary class is found does the lookup fall back to loading a plain
                // Java class by reflection.
                PackageScope packageScope = (PackageScope) firstValue;
                ComponentHolder scopeHolder = packageScope.holder;
                ComponentHolder holder = (ComponentHolder) secondValue;
                JavaComponents components = (JavaComponents) holder.first;
                ClassRequest request = (ClassRequest) arg;
                PackageFragment fragment = packageScope.packageFragment;
                FqName packageName = fragment.qualifiedName;
                Name name = request.name;
                ClassId classRef = new ClassId(packageName, name);
                JavaClassHandle javaClass = request.javaClass;
                TaggedValue found;
                // When the request already carries a Java class, the binary class is read from
                // that class's qualified name. Otherwise the binary finder searches by the
                // package-plus-name class id.
                if (javaClass != null) {
                    ReflectClassFinder binaryFinder = components.binaryClassFinder;
                    ((JavaComponents) scopeHolder.first).descriptorResolver.components().configuration.getClass();
                    MetadataVersion version = MetadataVersion.INSTANCE;
                    binaryFinder.getClass();
                    FqName javaName = javaClass.qualifiedName();
                    if (javaName != null) {
                        String className = javaName.asString();
                        if (className != null) {
                            Class loaded = ReflectJavaClassFinderKt.tryLoadClass(binaryFinder.classLoader, className);
                            if (loaded != null) {
                                BinaryClass readClass = KotlinClassReader.read(loaded);
                                if (readClass != null) {
                                    found = new TaggedValue(26, readClass);
                                } else {
                                    found = null;
                                }
                            } else {
                                found = null;
                            }
                        } else {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                } else {
                    ReflectClassFinder binaryFinder = components.binaryClassFinder;
                    ((JavaComponents) scopeHolder.first).descriptorResolver.components().configuration.getClass();
                    found = binaryFinder.findBinaryClass(classRef, MetadataVersion.INSTANCE);
                }

                BinaryClass binaryClass;
                if (found != null) {
                    binaryClass = (BinaryClass) found.value;
                } else {
                    binaryClass = null;
                }

                ClassId binaryRef;
                if (binaryClass != null) {
                    binaryRef = ClassRefs.of(binaryClass.type);
                } else {
                    binaryRef = null;
                }

                // Only top-level binary classes, or a lookup that found no binary class at all, go
                // on. A nested or local binary class makes the whole lookup return null.
                if (binaryRef == null || !binaryRef.isNestedClass() && !binaryRef.isLocal()) {
                    LookupResult lookup = NotFoundResult.INSTANCE;
                    if (binaryClass != null) {
                        // A binary class whose metadata kind is CLASS is deserialized into a
                        // descriptor. Any other kind gives NonClassResult, which returns null and
                        // skips the Java fallback.
                        if (binaryClass.header.kind == KotlinClassHeader.Kind.CLASS) {
                            DescriptorReader reader = ((JavaComponents) scopeHolder.first).descriptorResolver;
                            reader.getClass();
                            ClassData classData = reader.readClassData(binaryClass);
                            ClassDescriptor descriptor;
                            // With no class data the result stays NotFoundResult, so the Java
                            // fallback below is still tried.
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                descriptor = reader.components().classDeserializer.deserialize(ClassRefs.of(binaryClass.type), classData);
                            }
                            if (descriptor != null) {
                                lookup = new FoundResult(descriptor);
                            }
                        } else {
                            lookup = NonClassResult.INSTANCE;
                        }
                    }

                    if (lookup instanceof FoundResult) {
                        return ((FoundResult) lookup).descriptor;
                    }
                    if (!(lookup instanceof NonClassResult)) {
                        if (!(lookup instanceof NotFoundResult)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        // The fallback loads the class by its binary name built from the class id,
                        // with '.' turned into '$' as in case 7. It runs only when the request
                        // carried no Java class.
                        if (javaClass == null) {
                            ReflectClassFinder classFinder = components.classFinder;
                            classFinder.getClass();
                            String relativeName = StringsKt.replace(classRef.getRelativeClassName().asString(), '.', '$', false);
                            FqName refPackage = classRef.getPackageFqName();
                            String binaryName = !refPackage.isRoot() ? refPackage.asString() + "." + relativeName : relativeName;
                            Class loaded = ReflectJavaClassFinderKt.tryLoadClass(classFinder.classLoader, binaryName);
                            javaClass = loaded != null ? new JavaClassHandle(loaded) : null;
                        }

                        FqName javaName;
                        if (javaClass != null) {
                            javaName = javaClass.qualifiedName();
                        } else {
                            javaName = null;
                        }

                        // The Java class is accepted only if its direct parent is this fragment's
                        // package. For fragment a.b, a.b.C is accepted, but a.b.C.D (parent a.b.C)
                        // and a root-level name are rejected.
                        if (javaName != null && !javaName.isRoot() && javaName.parent().equals(fragment.qualifiedName)) {
                            LazyJavaClass descriptor = new LazyJavaClass(holder, fragment, javaClass, null);
                            components.resolverCache.getClass();
                            return descriptor;
                        }
                    }
                }
                return null;
            }
            case 10: {
                ComponentHolder holder = (ComponentHolder) firstValue;
                DeserializedClassDescriptor owner = (DeserializedClassDescriptor) secondValue;
                DeserializedClassDescriptor.Context context = owner.context;
                Name name = (Name) arg;
                // Entry protos are keyed by name in `holder.first`. A name that is not an enum
                // entry of this class returns null.
                EnumEntryProto entry = (EnumEntryProto) ((LinkedHashMap) holder.first).get(name);
                Object entryClass;
                if (entry != null) {
                    // Every entry created from this holder shares the same lazy supertypes in
                    // `holder.third`. Annotations are deserialized lazily from the entry proto,
                    // and no source element is attached.
                    entryClass = EnumEntryClass.create(context.components.storage,
                            owner,
                            name,
                            (LazyValue) holder.third,
                            new LazyAnnotations(context.components.storage,
                                    new DescriptorLambda(owner,
                                            entry,
                                            9,
                                            false)),
                            SourceElement.NO_SOURCE);
                } else {
                    entryClass = null;
                }

                return entryClass;
            }
            case 11: {
                NullabilityContext context = (NullabilityContext) firstValue;
                ComponentHolder holder = (ComponentHolder) context.holder;
                TypeInfo typeInfo = (TypeInfo) secondValue;
                TypeMarker type = typeInfo.type;
                AnnotationItem annotation = (AnnotationItem) arg;
                boolean result;
                // A lazy annotation flagged as type-use, or any annotation at the
                // type-parameter-bounds position, counts as applying to the type right away,
                // whatever its declared targets.
                if (annotation instanceof LazyAnnotation) {
                    ((JavaComponents) holder.first).settings.getClass();
                    if (((LazyAnnotation) annotation).typeUse || (QualifierTarget) context.position == QualifierTarget.TYPE_PARAMETER_BOUNDS) {
                        result = true;
                        return result;
                    }
                }

                if (type != null) {
                    ResolvedType resolved = (ResolvedType) type;
                    Name builtinName = BuiltIns.baseName;
                    ClassifierDescriptor classifier = resolved.typeConstructor().descriptor();
                    // Only types whose classifier has a built-in kind get the target check. For
                    // any other type, or a null type, the result is false.
                    if (classifier != null && BuiltIns.findKind(classifier) != null) {
                        ((JavaComponents) holder.first).qualifierResolver.getClass();
                        Object targetArgument = QualifierUtils.findArgument(annotation, StandardNames.FqNames.target);
                        if (targetArgument != null) {
                            ArrayList targets = QualifierUtils.enumValueNames(targetArgument, false);
                            // A missing target argument or an empty target list gives false.
                            // Otherwise the targets are scanned for "TYPE".
                            if (!targets.isEmpty()) {
                                Iterator iterator = targets.iterator();
                                // Example: targets ["FIELD", "TYPE"] skip FIELD, stop at TYPE, and
                                // return true. Targets ["FIELD"] run out of elements and return
                                // false.
                                do {
                                    if (!iterator.hasNext()) {
                                        boolean noTypeTarget = false;
                                        return noTypeTarget;
                                    }
                                } while (!Objects.equals((String) iterator.next(), "TYPE"));
                                ((JavaComponents) holder.first).settings.getClass();
                                result = true;
                                return result;
                            }
                        }
                    }
                }
                result = false;
                return result;
            }
            default: {
                // Qualifiers are resolved for a position index. An explicit entry in the index
                // wins, and a null index or a null entry falls back to the defaults array.
                IndexedQualifiers index = (IndexedQualifiers) firstValue;
                Qualifiers[] defaults = (Qualifiers[]) secondValue;
                int intValue = ((Number) arg).intValue();
                Qualifiers qualifiers;
                if (index != null) {
                    qualifiers = (Qualifiers) index.byIndex.get(intValue);
                    if (qualifiers != null) {
                        return qualifiers;
                    }
                }

                // Indexes outside the defaults array yield NONE instead of throwing. With two
                // defaults, index 1 gives defaults[1], while index 5 or -1 gives NONE.
                if (0 <= intValue && intValue < defaults.length) {
                    qualifiers = defaults[intValue];
                } else {
                    qualifiers = Qualifiers.NONE;
                }

                return qualifiers;
            }
        }
    }

}
