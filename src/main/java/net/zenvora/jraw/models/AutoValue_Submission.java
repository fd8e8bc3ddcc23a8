/*
 * Converts Submission objects to and from flat JSON objects through the nested Moshi adapter. The
 * adapter's constructor asks Moshi once for one delegate adapter per property, and fromJson and
 * toJson reuse those delegates on every call. Reading matches each JSON key against a fixed list
 * of key names, fills one local per property, skips unknown keys, and passes all 45 values to the
 * concrete subclass constructor. Writing emits the same keys in the same order and leaves out
 * optional properties whose values are null. The key list, the switch cases and the indices used
 * when writing all depend on one shared positional order.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Concrete Submission type that fromJson builds; it only forwards every value to its superclass
 * constructor in a fixed positional order.
 */
final class AutoValue_Submission extends $AutoValue_Submission {
    /**
     * The argument order must match both the superclass constructor and the call in fromJson. Many
     * neighbouring parameters share a type, such as the runs of booleans and Strings, so a swapped
     * pair would still compile and would silently store values under the wrong property.
     */
    public AutoValue_Submission(int score, String body, boolean saved, boolean stickied, String author, String authorFlairText, boolean archived, boolean gildable, Date created, boolean contestMode, DistinguishedStatus distinguished, String domain, Date edited, EmbeddedMedia embeddedMedia, String fullName, String bodyHtml, short gilded, Gildings gildings, boolean hidden, boolean scoreHidden, String id, boolean isSelf, String linkFlairText, String linkFlairCssClass, boolean locked, boolean nsfw, String permalink, String postHint, SubmissionPreview preview, boolean quarantine, Integer reports, String selfText, String selfTextHtml, boolean spam, boolean spoiler, String subreddit, String subredditFullName, CommentSort suggestedSort, String thumbnail, String title, String url, boolean visited, boolean removed, VoteDirection likes, Integer numComments) {
        super(score, body, saved, stickied, author, authorFlairText, archived, gildable, created, contestMode, distinguished, domain, edited, embeddedMedia, fullName, bodyHtml, gilded, gildings, hidden, scoreHidden, id, isSelf, linkFlairText, linkFlairCssClass, locked, nsfw, permalink, postHint, preview, quarantine, reports, selfText, selfTextHtml, spam, spoiler, subreddit, subredditFullName, suggestedSort, thumbnail, title, url, visited, removed, likes, numComments);
    }

    /**
     * Reads and writes the JSON object of one submission. An instance holds only final delegate
     * adapters resolved in its constructor, so one instance can serve many reads and writes.
     */
    public static final class MoshiJsonAdapter extends JsonAdapter<Submission> {
        /**
         * One delegate per property. The primitive ones such as this come from Moshi for the
         * primitive type, and their results are unboxed into primitive locals in fromJson, so a
         * JSON null for a primitive property fails with an exception instead of giving zero or
         * false.
         */
        private final JsonAdapter<Integer> scoreAdapter;
        private final JsonAdapter<String> bodyAdapter;
        private final JsonAdapter<Boolean> savedAdapter;
        private final JsonAdapter<Boolean> stickiedAdapter;
        private final JsonAdapter<String> authorAdapter;
        private final JsonAdapter<String> authorFlairTextAdapter;
        private final JsonAdapter<Boolean> archivedAdapter;
        private final JsonAdapter<Boolean> gildableAdapter;
        private final JsonAdapter<Date> createdAdapter;
        private final JsonAdapter<Boolean> contestModeAdapter;
        private final JsonAdapter<DistinguishedStatus> distinguishedAdapter;
        private final JsonAdapter<String> domainAdapter;
        private final JsonAdapter<Date> editedAdapter;
        private final JsonAdapter<EmbeddedMedia> embeddedMediaAdapter;
        private final JsonAdapter<String> fullNameAdapter;
        private final JsonAdapter<String> bodyHtmlAdapter;
        private final JsonAdapter<Short> gildedAdapter;
        private final JsonAdapter<Gildings> gildingsAdapter;
        private final JsonAdapter<Boolean> hiddenAdapter;
        private final JsonAdapter<Boolean> scoreHiddenAdapter;
        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<Boolean> isSelfAdapter;
        private final JsonAdapter<String> linkFlairTextAdapter;
        private final JsonAdapter<String> linkFlairCssClassAdapter;
        private final JsonAdapter<Boolean> lockedAdapter;
        private final JsonAdapter<Boolean> nsfwAdapter;
        private final JsonAdapter<String> permalinkAdapter;
        private final JsonAdapter<String> postHintAdapter;
        private final JsonAdapter<SubmissionPreview> previewAdapter;
        private final JsonAdapter<Boolean> quarantineAdapter;
        private final JsonAdapter<Integer> reportsAdapter;
        private final JsonAdapter<String> selfTextAdapter;
        private final JsonAdapter<String> selfTextHtmlAdapter;
        private final JsonAdapter<Boolean> spamAdapter;
        private final JsonAdapter<Boolean> spoilerAdapter;
        private final JsonAdapter<String> subredditAdapter;
        private final JsonAdapter<String> subredditFullNameAdapter;
        private final JsonAdapter<CommentSort> suggestedSortAdapter;
        private final JsonAdapter<String> thumbnailAdapter;
        private final JsonAdapter<String> titleAdapter;
        private final JsonAdapter<String> urlAdapter;
        private final JsonAdapter<Boolean> visitedAdapter;
        private final JsonAdapter<Boolean> removedAdapter;
        private final JsonAdapter<VoteDirection> likesAdapter;
        private final JsonAdapter<Integer> numCommentsAdapter;

        /**
         * JSON key for each property. A key's position is its case number in fromJson and its
         * index in toJson, so adding, removing or reordering a key means changing both methods to
         * match. Several keys differ from the Java names: can_gild feeds gildable, created_utc
         * feeds created, secure_media feeds embeddedMedia, name feeds fullName, hide_score feeds
         * scoreHidden, over_18 feeds nsfw, num_reports feeds reports and subreddit_id feeds
         * subredditFullName.
         */
        private static final String[] NAMES = {"score", "body", "saved", "stickied", "author", "author_flair_text", "archived", "can_gild", "created_utc", "contest_mode", "distinguished", "domain", "edited", "secure_media", "name", "body_html", "gilded", "gildings", "hidden", "hide_score", "id", "is_self", "link_flair_text", "link_flair_css_class", "locked", "over_18", "permalink", "post_hint", "preview", "quarantine", "num_reports", "selftext", "selftext_html", "spam", "spoiler", "subreddit", "subreddit_id", "suggested_sort", "thumbnail", "title", "url", "visited", "removed", "likes", "num_comments"};
        /**
         * Prepared once from NAMES so that selectName can match a key and return its index
         * directly.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        /**
         * Resolves every delegate once. If Moshi cannot supply an adapter, or a getter named for
         * the qualified date properties does not exist, the failure happens here at construction
         * and not during parsing.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.scoreAdapter = adapter(moshi, Integer.TYPE);
            // nullSafe marks an optional property. A JSON null reads back as null, and toJson
            // leaves the key out entirely when the value is null.
            this.bodyAdapter = adapter(moshi, String.class).nullSafe();
            this.savedAdapter = adapter(moshi, Boolean.TYPE);
            this.stickiedAdapter = adapter(moshi, Boolean.TYPE);
            this.authorAdapter = adapter(moshi, String.class);
            this.authorFlairTextAdapter = adapter(moshi, String.class).nullSafe();
            this.archivedAdapter = adapter(moshi, Boolean.TYPE);
            this.gildableAdapter = adapter(moshi, Boolean.TYPE);
            // The creation date adapter is chosen by the JsonQualifier annotations on the
            // Submission getter, so its JSON form depends on the adapter Moshi has registered for
            // that qualified type. Unlike the edit date below, it is not wrapped with nullSafe,
            // and toJson always writes it.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.contestModeAdapter = adapter(moshi, Boolean.TYPE);
            this.distinguishedAdapter = adapter(moshi, DistinguishedStatus.class);
            this.domainAdapter = adapter(moshi, String.class);
            // Same getter-based lookup as the creation date, but wrapped with nullSafe because
            // this property is optional and is omitted on output when null.
            this.editedAdapter = adapterWithQualifier(moshi, "getEdited", null).nullSafe();
            this.embeddedMediaAdapter = adapter(moshi, EmbeddedMedia.class).nullSafe();
            this.fullNameAdapter = adapter(moshi, String.class);
            this.bodyHtmlAdapter = adapter(moshi, String.class).nullSafe();
            // Moshi's short adapter range-checks the number, so a value outside -32768 to 32767
            // fails instead of wrapping around.
            this.gildedAdapter = adapter(moshi, Short.TYPE);
            this.gildingsAdapter = adapter(moshi, Gildings.class);
            this.hiddenAdapter = adapter(moshi, Boolean.TYPE);
            this.scoreHiddenAdapter = adapter(moshi, Boolean.TYPE);
            this.idAdapter = adapter(moshi, String.class);
            this.isSelfAdapter = adapter(moshi, Boolean.TYPE);
            this.linkFlairTextAdapter = adapter(moshi, String.class).nullSafe();
            this.linkFlairCssClassAdapter = adapter(moshi, String.class).nullSafe();
            this.lockedAdapter = adapter(moshi, Boolean.TYPE);
            this.nsfwAdapter = adapter(moshi, Boolean.TYPE);
            this.permalinkAdapter = adapter(moshi, String.class);
            this.postHintAdapter = adapter(moshi, String.class).nullSafe();
            this.previewAdapter = adapter(moshi, SubmissionPreview.class).nullSafe();
            this.quarantineAdapter = adapter(moshi, Boolean.TYPE);
            // reports is a boxed Integer wrapped with nullSafe, so a missing key or a JSON null
            // leaves it null.
            this.reportsAdapter = adapter(moshi, Integer.class).nullSafe();
            this.selfTextAdapter = adapter(moshi, String.class).nullSafe();
            this.selfTextHtmlAdapter = adapter(moshi, String.class).nullSafe();
            this.spamAdapter = adapter(moshi, Boolean.TYPE);
            this.spoilerAdapter = adapter(moshi, Boolean.TYPE);
            this.subredditAdapter = adapter(moshi, String.class);
            this.subredditFullNameAdapter = adapter(moshi, String.class);
            this.suggestedSortAdapter = adapter(moshi, CommentSort.class).nullSafe();
            this.thumbnailAdapter = adapter(moshi, String.class).nullSafe();
            this.titleAdapter = adapter(moshi, String.class);
            this.urlAdapter = adapter(moshi, String.class);
            this.visitedAdapter = adapter(moshi, Boolean.TYPE);
            this.removedAdapter = adapter(moshi, Boolean.TYPE);
            this.likesAdapter = adapter(moshi, VoteDirection.class);
            // numComments is also a boxed Integer, but it is not wrapped with nullSafe, and toJson
            // writes it whatever its value.
            this.numCommentsAdapter = adapter(moshi, Integer.class);
        }

        /**
         * Builds a Submission from the next JSON object. Keys may arrive in any order. A key that
         * appears twice keeps its last value. A key that never appears leaves its local at zero,
         * false or null, and that default is what the constructor receives.
         */
        @Override
        public Submission fromJson(JsonReader reader) throws IOException {
            // Consumes the opening brace. If the next value is not an object, Moshi throws here
            // before any property is read.
            reader.beginObject();

            int score = 0;
            String body = null;
            boolean saved = false;
            boolean stickied = false;
            String author = null;
            String authorFlairText = null;
            boolean archived = false;
            boolean gildable = false;
            Date created = null;
            boolean contestMode = false;
            DistinguishedStatus distinguished = null;
            String domain = null;
            Date edited = null;
            EmbeddedMedia embeddedMedia = null;
            String fullName = null;
            String bodyHtml = null;
            short gilded = 0;
            Gildings gildings = null;
            boolean hidden = false;
            boolean scoreHidden = false;
            String id = null;
            boolean isSelf = false;
            String linkFlairText = null;
            String linkFlairCssClass = null;
            boolean locked = false;
            boolean nsfw = false;
            String permalink = null;
            String postHint = null;
            SubmissionPreview preview = null;
            boolean quarantine = false;
            Integer reports = null;
            String selfText = null;
            String selfTextHtml = null;
            boolean spam = false;
            boolean spoiler = false;
            String subreddit = null;
            String subredditFullName = null;
            CommentSort suggestedSort = null;
            String thumbnail = null;
            String title = null;
            String url = null;
            boolean visited = false;
            boolean removed = false;
            VoteDirection likes = null;
            Integer numComments = null;

            while (reader.hasNext()) {
                // selectName consumes a matching key and returns its position in NAMES. For an
                // unknown key it returns -1 and leaves the name unread, which sends control to the
                // default branch.
                int propIdx = reader.selectName(OPTIONS);
                switch (propIdx) {
                    case 0:
                        score = scoreAdapter.fromJson(reader);
                        break;
                    case 1:
                        body = bodyAdapter.fromJson(reader);
                        break;
                    case 2:
                        saved = savedAdapter.fromJson(reader);
                        break;
                    case 3:
                        stickied = stickiedAdapter.fromJson(reader);
                        break;
                    case 4:
                        author = authorAdapter.fromJson(reader);
                        break;
                    case 5:
                        authorFlairText = authorFlairTextAdapter.fromJson(reader);
                        break;
                    case 6:
                        archived = archivedAdapter.fromJson(reader);
                        break;
                    case 7:
                        gildable = gildableAdapter.fromJson(reader);
                        break;
                    case 8:
                        created = createdAdapter.fromJson(reader);
                        break;
                    case 9:
                        contestMode = contestModeAdapter.fromJson(reader);
                        break;
                    case 10:
                        distinguished = distinguishedAdapter.fromJson(reader);
                        break;
                    case 11:
                        domain = domainAdapter.fromJson(reader);
                        break;
                    case 12:
                        edited = editedAdapter.fromJson(reader);
                        break;
                    case 13:
                        embeddedMedia = embeddedMediaAdapter.fromJson(reader);
                        break;
                    case 14:
                        fullName = fullNameAdapter.fromJson(reader);
                        break;
                    case 15:
                        bodyHtml = bodyHtmlAdapter.fromJson(reader);
                        break;
                    case 16:
                        gilded = gildedAdapter.fromJson(reader);
                        break;
                    case 17:
                        gildings = gildingsAdapter.fromJson(reader);
                        break;
                    case 18:
                        hidden = hiddenAdapter.fromJson(reader);
                        break;
                    case 19:
                        scoreHidden = scoreHiddenAdapter.fromJson(reader);
                        break;
                    case 20:
                        id = idAdapter.fromJson(reader);
                        break;
                    case 21:
                        isSelf = isSelfAdapter.fromJson(reader);
                        break;
                    case 22:
                        linkFlairText = linkFlairTextAdapter.fromJson(reader);
                        break;
                    case 23:
                        linkFlairCssClass = linkFlairCssClassAdapter.fromJson(reader);
                        break;
                    case 24:
                        locked = lockedAdapter.fromJson(reader);
                        break;
                    case 25:
                        nsfw = nsfwAdapter.fromJson(reader);
                        break;
                    case 26:
                        permalink = permalinkAdapter.fromJson(reader);
                        break;
                    case 27:
                        postHint = postHintAdapter.fromJson(reader);
                        break;
                    case 28:
                        preview = previewAdapter.fromJson(reader);
                        break;
                    case 29:
                        quarantine = quarantineAdapter.fromJson(reader);
                        break;
                    case 30:
                        reports = reportsAdapter.fromJson(reader);
                        break;
                    case 31:
                        selfText = selfTextAdapter.fromJson(reader);
                        break;
                    case 32:
                        selfTextHtml = selfTextHtmlAdapter.fromJson(reader);
                        break;
                    case 33:
                        spam = spamAdapter.fromJson(reader);
                        break;
                    case 34:
                        spoiler = spoilerAdapter.fromJson(reader);
                        break;
                    case 35:
                        subreddit = subredditAdapter.fromJson(reader);
                        break;
                    case 36:
                        subredditFullName = subredditFullNameAdapter.fromJson(reader);
                        break;
                    case 37:
                        suggestedSort = suggestedSortAdapter.fromJson(reader);
                        break;
                    case 38:
                        thumbnail = thumbnailAdapter.fromJson(reader);
                        break;
                    case 39:
                        title = titleAdapter.fromJson(reader);
                        break;
                    case 40:
                        url = urlAdapter.fromJson(reader);
                        break;
                    case 41:
                        visited = visitedAdapter.fromJson(reader);
                        break;
                    case 42:
                        removed = removedAdapter.fromJson(reader);
                        break;
                    case 43:
                        likes = likesAdapter.fromJson(reader);
                        break;
                    case 44:
                        numComments = numCommentsAdapter.fromJson(reader);
                        break;
                    default:
                        // The unmatched name has not been consumed yet, so nextName reads it off
                        // first. skipValue then discards the whole value, including any nested
                        // object or array, so unknown keys are ignored.
                        reader.nextName();
                        reader.skipValue();
                        break;
                }
            }

            // Runs once hasNext reports no more properties, so every value must already have been
            // fully consumed by its delegate or by skipValue.
            reader.endObject();
            // Arguments follow the constructor's positional order. For example, gildable is the
            // eighth argument and comes from can_gild, which has index 7 in NAMES.
            return new AutoValue_Submission(
                    score, body, saved, stickied, author, authorFlairText, archived,
                    gildable, created, contestMode, distinguished, domain, edited,
                    embeddedMedia, fullName, bodyHtml, gilded, gildings, hidden,
                    scoreHidden, id, isSelf, linkFlairText, linkFlairCssClass, locked,
                    nsfw, permalink, postHint, preview, quarantine, reports, selfText,
                    selfTextHtml, spam, spoiler, subreddit, subredditFullName, suggestedSort,
                    thumbnail, title, url, visited, removed, likes, numComments);
        }

        /**
         * Writes every property in NAMES order. Required properties are written unconditionally
         * with whatever the getter returns. Each optional property is read once into a local, and
         * its key is emitted only when the value is non-null, so a submission without self text
         * produces no selftext key at all.
         */
        @Override
        public void toJson(JsonWriter writer, Submission object) throws IOException {
            writer.beginObject();
            // Each name call must be followed by exactly one value write before the next name, or
            // Moshi's writer throws.
            writer.name(NAMES[0]);
            scoreAdapter.toJson(writer, object.getScore());
            // The getter is called once and the result cached, so the null check and the written
            // value both use the same result.
            String _body = object.getBody();
            if (_body != null) {
                writer.name(NAMES[1]);
                bodyAdapter.toJson(writer, _body);
            }
            writer.name(NAMES[2]);
            savedAdapter.toJson(writer, object.isSaved());
            writer.name(NAMES[3]);
            stickiedAdapter.toJson(writer, object.isStickied());
            writer.name(NAMES[4]);
            authorAdapter.toJson(writer, object.getAuthor());
            String _authorFlairText = object.getAuthorFlairText();
            if (_authorFlairText != null) {
                writer.name(NAMES[5]);
                authorFlairTextAdapter.toJson(writer, _authorFlairText);
            }
            writer.name(NAMES[6]);
            archivedAdapter.toJson(writer, object.isArchived());
            writer.name(NAMES[7]);
            gildableAdapter.toJson(writer, object.isGildable());
            writer.name(NAMES[8]);
            // Written even when getCreated returns null. What happens to a null here is left to
            // the qualified adapter.
            createdAdapter.toJson(writer, object.getCreated());
            writer.name(NAMES[9]);
            contestModeAdapter.toJson(writer, object.isContestMode());
            writer.name(NAMES[10]);
            distinguishedAdapter.toJson(writer, object.getDistinguished());
            writer.name(NAMES[11]);
            domainAdapter.toJson(writer, object.getDomain());
            Date _edited = object.getEdited();
            if (_edited != null) {
                writer.name(NAMES[12]);
                editedAdapter.toJson(writer, _edited);
            }
            EmbeddedMedia _embeddedMedia = object.getEmbeddedMedia();
            if (_embeddedMedia != null) {
                writer.name(NAMES[13]);
                embeddedMediaAdapter.toJson(writer, _embeddedMedia);
            }
            writer.name(NAMES[14]);
            fullNameAdapter.toJson(writer, object.getFullName());
            String _bodyHtml = object.getBodyHtml();
            if (_bodyHtml != null) {
                writer.name(NAMES[15]);
                bodyHtmlAdapter.toJson(writer, _bodyHtml);
            }
            writer.name(NAMES[16]);
            gildedAdapter.toJson(writer, object.getGilded());
            writer.name(NAMES[17]);
            gildingsAdapter.toJson(writer, object.getGildings());
            writer.name(NAMES[18]);
            hiddenAdapter.toJson(writer, object.isHidden());
            writer.name(NAMES[19]);
            scoreHiddenAdapter.toJson(writer, object.isScoreHidden());
            writer.name(NAMES[20]);
            idAdapter.toJson(writer, object.getId());
            writer.name(NAMES[21]);
            // Some getters differ from both the key and the field name: is_self comes from
            // isSelfPost, likes from getVote and num_comments from getCommentCount.
            isSelfAdapter.toJson(writer, object.isSelfPost());
            String _linkFlairText = object.getLinkFlairText();
            if (_linkFlairText != null) {
                writer.name(NAMES[22]);
                linkFlairTextAdapter.toJson(writer, _linkFlairText);
            }
            String _linkFlairCssClass = object.getLinkFlairCssClass();
            if (_linkFlairCssClass != null) {
                writer.name(NAMES[23]);
                linkFlairCssClassAdapter.toJson(writer, _linkFlairCssClass);
            }
            writer.name(NAMES[24]);
            lockedAdapter.toJson(writer, object.isLocked());
            writer.name(NAMES[25]);
            nsfwAdapter.toJson(writer, object.isNsfw());
            writer.name(NAMES[26]);
            permalinkAdapter.toJson(writer, object.getPermalink());
            String _postHint = object.getPostHint();
            if (_postHint != null) {
                writer.name(NAMES[27]);
                postHintAdapter.toJson(writer, _postHint);
            }
            SubmissionPreview _preview = object.getPreview();
            if (_preview != null) {
                writer.name(NAMES[28]);
                previewAdapter.toJson(writer, _preview);
            }
            writer.name(NAMES[29]);
            quarantineAdapter.toJson(writer, object.isQuarantine());
            Integer _reports = object.getReports();
            if (_reports != null) {
                writer.name(NAMES[30]);
                reportsAdapter.toJson(writer, _reports);
            }
            String _selfText = object.getSelfText();
            if (_selfText != null) {
                writer.name(NAMES[31]);
                selfTextAdapter.toJson(writer, _selfText);
            }
            String _selfTextHtml = object.getSelfTextHtml();
            if (_selfTextHtml != null) {
                writer.name(NAMES[32]);
                selfTextHtmlAdapter.toJson(writer, _selfTextHtml);
            }
            writer.name(NAMES[33]);
            spamAdapter.toJson(writer, object.isSpam());
            writer.name(NAMES[34]);
            spoilerAdapter.toJson(writer, object.isSpoiler());
            writer.name(NAMES[35]);
            subredditAdapter.toJson(writer, object.getSubreddit());
            writer.name(NAMES[36]);
            subredditFullNameAdapter.toJson(writer, object.getSubredditFullName());
            CommentSort _suggestedSort = object.getSuggestedSort();
            if (_suggestedSort != null) {
                writer.name(NAMES[37]);
                suggestedSortAdapter.toJson(writer, _suggestedSort);
            }
            String _thumbnail = object.getThumbnail();
            if (_thumbnail != null) {
                writer.name(NAMES[38]);
                thumbnailAdapter.toJson(writer, _thumbnail);
            }
            writer.name(NAMES[39]);
            titleAdapter.toJson(writer, object.getTitle());
            writer.name(NAMES[40]);
            urlAdapter.toJson(writer, object.getUrl());
            writer.name(NAMES[41]);
            visitedAdapter.toJson(writer, object.isVisited());
            writer.name(NAMES[42]);
            removedAdapter.toJson(writer, object.isRemoved());
            writer.name(NAMES[43]);
            likesAdapter.toJson(writer, object.getVote());
            writer.name(NAMES[44]);
            numCommentsAdapter.toJson(writer, object.getCommentCount());
            // Closes the object opened at the start, balancing beginObject as the writer requires.
            writer.endObject();
        }

        /**
         * Returns a raw JsonAdapter so the same helper can initialise fields of any value type.
         * The field's generic type is not checked against the Type passed in.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        // Builds an adapter using the JsonQualifier annotations present on the named Submission getter
        private JsonAdapter adapterWithQualifier(Moshi moshi, String getterName, Type overridingType) {
            // Looks up a public zero-argument getter by exact name, inherited ones included.
            try {
                Method method = Submission.class.getMethod(getterName);
                // Keeps only annotations whose own type carries @JsonQualifier, because Moshi
                // selects adapters by type plus qualifier set and other annotations would not
                // match. The LinkedHashSet keeps them in declaration order.
                Set<Annotation> qualifiers = new LinkedHashSet<>();
                for (Annotation ann : method.getAnnotations()) {
                    if (ann.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        qualifiers.add(ann);
                    }
                }
                // The generic return type keeps type arguments such as a list's element type,
                // which the plain return type would erase.
                Type type = method.getGenericReturnType();
                // With an overriding type, a parameterized return type keeps its raw type and gets
                // the override as its only type argument, and a type variable is replaced
                // outright. Any other type is left unchanged. Both callers here pass null, so the
                // getter's own return type is used.
                if (overridingType != null) {
                    if (type instanceof ParameterizedType)
                        type = Types.newParameterizedType(((ParameterizedType)type).getRawType(), overridingType);
                    else if (type instanceof TypeVariable)
                        type = overridingType;
                }
                // Moshi looks for a factory matching both the type and the qualifier set and
                // throws if it finds none.
                return moshi.adapter(type, qualifiers);
            } catch (NoSuchMethodException e) {
                // Turns a missing getter into an unchecked exception so the constructor need not
                // declare it. It surfaces when the adapter is created.
                throw new RuntimeException("No method named " + getterName, e);
            }
        }
    }
}
