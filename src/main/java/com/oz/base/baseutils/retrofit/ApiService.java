/*
 * Declares the Retrofit endpoints used to talk to the app's server. Every method returns
 * Call<JsonObject>, so responses arrive as raw Gson objects that callers parse themselves, and a
 * request runs only when the caller executes or enqueues its call. Several paths serve more than
 * one operation, told apart by HTTP method, by which fields are sent or by a _method value, so the
 * path alone does not identify an endpoint.
 */
package com.oz.base.baseutils.retrofit;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface ApiService {

   @FormUrlEncoded
   @POST("login")
   Call<JsonObject> loginUser(@Field("affiliatetoken") String affiliateToken, @Field("clicktimestamp") String clickTimestamp, @Field("installtimestamp") String installTimestamp, @Field("email") String email, @Field("password") String password);

   /**
    * topics and chapters take the same subjectid field; only the path differs.
    */
   @FormUrlEncoded
   @POST("topics")
   Call<JsonObject> getTopics(@Field("subjectid") String subjectId);

   @FormUrlEncoded
   @POST("chapters")
   Call<JsonObject> getChaptersTopic(@Field("subjectid") String subjectId);

   /**
    * Lists discussions from the questions path, with nextpage choosing the page.
    * getDiscussionByKeyword, getBookmark and the post, edit and delete question methods reach the
    * same path with other field sets.
    */
   @FormUrlEncoded
   @POST("questions")
   Call<JsonObject> getDiscussionList(@Field("subjectid") String subjectId, @Field("sort") String sort, @Field("type") String type, @Field("nextpage") String nextPage,
                                      @Field("channelcode") String channelCode);

   @FormUrlEncoded
   @POST("questions")
   Call<JsonObject> getDiscussionByKeyword(@Field("keyword") String keyword, @Field("nextpage") String nextPage);

   /**
    * Overloaded: with no argument this is a GET, while the courseid version below POSTs to the
    * same path.
    */
   @GET("setupdata")
   Call<JsonObject> getSetupData();

    @FormUrlEncoded
    @POST("setupdata")
    Call<JsonObject> getSetupData(@Field("courseid") String courseId);

    /**
     * Multipart POST whose String parts pass through the Retrofit converter. A null media part is
     * skipped, so a question can be posted without an attachment. The _method part names the
     * intended operation inside a POST, the common form override convention.
     */
    @Multipart
   @POST("questions")
   Call<JsonObject> postQuestion(@Part("_method") String method, @Part("questiontext") String questionText, @Part("subjectid") String subjectId, @Part("channelcode") String channelCode, @Part MultipartBody.Part media);

   @Multipart
   @POST("answers")
   Call<JsonObject> postAnswer(@Part("_method") String method, @Part("answertext") String answerText, @Part("forumid") String forumId, @Part MultipartBody.Part media);

   /**
    * A form POST on the answers path, which postAnswer, deleteAnswer and editAnswer also use with
    * their own parts.
    */
   @FormUrlEncoded
   @POST("answers")
   Call<JsonObject> getAnswersList(@Field("forumid") String forumId);

   @FormUrlEncoded
   @POST("questions")
   Call<JsonObject> getBookmark(@Field("type") String type, @Field("nextpage") String nextPage);

    @FormUrlEncoded
    @POST("setquiz")
    Call<JsonObject> setquiz(@Field("setid") String setId,@Field("subjectid") String subjectId);

    @FormUrlEncoded
    @POST("learn/quizzes")
    Call<JsonObject> learnquiz(@Field("topicid") String topicid);

   /**
    * Overloaded like getSetupData: a GET without arguments, and a form POST when an onlinequizid
    * is given.
    */
   @GET("taketest")
   Call<JsonObject> taketest();

   @FormUrlEncoded
   @POST("taketest")
   Call<JsonObject> taketest(@Field("onlinequizid") String onlineQuizId);

   @FormUrlEncoded
   @POST("notes")
   Call<JsonObject> notes(@Field("subjectid") String subjectId);

   /**
    * Any of these five fields may be null and is then omitted, so one method serves several kinds
    * of video query.
    */
   @FormUrlEncoded
   @POST("videos")
   Call<JsonObject> getVideos(@Field("videoid") String videoId, @Field("subjectid") String subjectId, @Field("nextpage") String nextPage, @Field("type") String type, @Field("keyword") String keyword);

   @FormUrlEncoded
   @POST("notifications")
   Call<JsonObject> getNotifications(@Field("nextpage") String nextPage);

   @FormUrlEncoded
   @PUT("refer")
   Call<JsonObject> trackappopen(@Field("affiliatetoken") String affiliateToken, @Field("clicktimestamp") String clickTimestamp, @Field("installtimestamp") String installTimestamp);

   @FormUrlEncoded
   @PUT("register")
   Call<JsonObject> registerUser(@Field("affiliatetoken") String affiliateToken, @Field("clicktimestamp") String clickTimestamp, @Field("installtimestamp") String installTimestamp, @Field("source") String source, @Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("mobileno") String mobileNo, @Field("facebookid") String facebookId, @Field("photourl") String photoUrl,@Field("idtoken") String idToken);

   @FormUrlEncoded
   @POST("storeadviews")
   Call<JsonObject> trackUserActivity(@Field("type") String type, @Field("referrer") String referrer);

    /**
     * All values, amount included, are sent as strings, so callers format numbers before the call.
     */
    @FormUrlEncoded
    @POST("codrequest")
    Call<JsonObject> codrequest(@Field("name") String name, @Field("phoneno") String phoneNo, @Field("address") String address, @Field("packagecode") String packageCode,@Field("amount") String amount);

    /**
     * The confirm path has three methods: this one, the overload below that adds type, and
     * confirmPreBooking with contact details. All of them send requestfrom and packagecode.
     */
    @FormUrlEncoded
   @POST("confirm")
   Call<JsonObject> confirmpurchase(@Field("packagecode") String packageCode, @Field("requestfrom") String requestFrom);

    @GET("mypurchase")
    Call<JsonObject> mypurchase();

   /**
    * onepackage posts a type to packages, while getPackages GETs the same path with no fields.
    */
   @FormUrlEncoded
   @POST("packages")
   Call<JsonObject> onepackage(@Field("type") String type);

    @GET("packages")
    Call<JsonObject> getPackages();

    @FormUrlEncoded
    @POST("confirm")
    Call<JsonObject> confirmPreBooking(@Field("requestfrom") String requestfrom,@Field("packagecode") String packageCode,@Field("name") String name,@Field("mobileno") String mobileno,@Field("amount") String price,@Field("email") String email,@Field("address") String address);

   @FormUrlEncoded
   @POST("confirm")
   Call<JsonObject> confirmpurchase(@Field("packagecode") String packageCode, @Field("requestfrom") String requestFrom, @Field("type") String type);

   @GET("syncprogress")
   Call<JsonObject> syncProgress();


   /**
    * The sync methods send their payload as one jsondata text field, so callers serialise progress
    * to JSON before calling; synctestprogress also adds a time field.
    */
   @FormUrlEncoded
   @POST("synclearnprogress")
   Call<JsonObject> synclearnprogress(@Field("jsondata") String jsondata);

   @FormUrlEncoded
   @POST("syncsavedques")
   Call<JsonObject> syncSavedQuestions(@Field("qids") String questionIds);

   @FormUrlEncoded
   @POST("syncsetprogress")
   Call<JsonObject> syncsetprogress(@Field("jsondata") String jsondata);

   @FormUrlEncoded
   @POST("syncdailyquiz")
   Call<JsonObject> syncdailyquiz(@Field("dailyquizid") String dailyquizid, @Field("optionid") String optionid);

   @FormUrlEncoded
   @POST("bookmark")
   Call<JsonObject> setBookmark(@Field("forumid") String forumId);

   @FormUrlEncoded
   @POST("syncnoteviews")
   Call<JsonObject> logNotes(@Field("noteid") String noteId);

   @FormUrlEncoded
   @POST("synctestprogress")
   Call<JsonObject> synctestprogress(@Field("jsondata") String jsondata,@Field("time") String time);

   @FormUrlEncoded
   @POST("synconlineprogress")
   Call<JsonObject> synconlineprogress(@Field("jsondata") String jsondata);

   @GET("tests")
   Call<JsonObject> getTestReport();

   @GET("leaderboard")
   Call<JsonObject> getLeaderBoard();

    @FormUrlEncoded
    @POST("rateanswer")
    Call<JsonObject> rateAnswer(@Field("answerid") String answerId, @Field("rating") String rating);

    /**
     * Annotation order does not matter to Retrofit. This is a multipart POST like postAnswer,
     * carrying only _method and answerid.
     */
    @POST("answers")
    @Multipart
    Call<JsonObject> deleteAnswer(@Part("_method") String method, @Part("answerid") String answerId);

   /**
    * Unlike deleteAnswer, question deletion uses a url-encoded form rather than multipart.
    */
   @POST("questions")
   @FormUrlEncoded
   Call<JsonObject> deleteQuestion(@Field("_method") String method, @Field("forumid") String forumId);

    /**
     * deletemedia travels as its own part, separate from media, and a null media part is skipped.
     */
    @POST("answers")
    @Multipart
    Call<JsonObject> editAnswer(@Part("_method") String method,@Part("answertext") String answerText,@Part("answerid") String answerId,@Part("deletemedia") String deletemedia, @Part MultipartBody.Part media);

    @POST("questions")
    @Multipart
    Call<JsonObject> editQuestion(@Part("_method") String method,@Part("questiontext") String questionText,@Part("forumid") String forumId,@Part("deletemedia") String deletemedia,@Part("channelcode") String channelCode, @Part MultipartBody.Part media);

   @GET("dialog")
   Call<JsonObject> getDialogs();

   @GET("college")
   Call<JsonObject> getColleges();

   @GET("courses")
   Call<JsonObject> getCourses();

    @GET("dailyquiz")
    Call<JsonObject> dailyquiz();

    @GET("dailyquizhome")
    Call<JsonObject> dailyquizhome();

    @FormUrlEncoded
    @POST("onlinequiz")
    Call<JsonObject> onlinequiz(@Field("quizid") String quizid);

    @FormUrlEncoded
    @POST("dialog")
    Call<JsonObject> setDialog(@Field("dialogid") String dialogid, @Field("responsetext") String responsetext);

   /**
    * Long form PUT in which every field is a String and null values are left out of the body.
    */
   @FormUrlEncoded
   @PUT("hometuition/request")
   Call<JsonObject> tuitionrequest(@Field("studentname") String studentname,@Field("phonenumber") String phonenumber,@Field("email") String email,
                                         @Field("address") String address,@Field("district") String district,@Field("grade") String grade,
                                         @Field("faculty") String faculty,@Field("subject") String subject,@Field("remark") String remark);



   @FormUrlEncoded
   @PUT("hometuition/teacher")
   Call<JsonObject> registerteacher(@Field("teachername") String teachername,@Field("phonenumber") String phonenumber,@Field("email") String email,
                                   @Field("gender") String gender,@Field("qualification") String qualification,@Field("experience") String experience,
                                   @Field("address") String address,@Field("district") String district,@Field("grade") String grade,
                                    @Field("faculty") String faculty,@Field("subject") String subject,@Field("remark") String remark);

    @FormUrlEncoded
    @POST("quizhistorydetail")
    Call<JsonObject> quizhistorydetail(@Field("onlinequizid") String onlineQuizId);

    @GET("quizhistory")
    Call<JsonObject> quizhistory();

    @GET("institute")
    Call<JsonObject> getInstitute();

    @GET("channels")
    Call<JsonObject> getChannel();

    /**
     * follow and unfollow differ only in path; both send channelcode.
     */
    @FormUrlEncoded
    @POST("channel/follow")
    Call<JsonObject> followGroup(@Field("channelcode") String channelcode);

    @FormUrlEncoded
    @POST("channel/unfollow")
    Call<JsonObject> unfollowGroup(@Field("channelcode") String channelcode);

    @GET("checkupdate")
    Call<JsonObject> checkupdate();

    @FormUrlEncoded
    @POST("verifyquiz")
    Call<JsonObject> verifyquiz(@Field("quizid") String quizid);


    @FormUrlEncoded
    @POST("flagquiz")
    Call<JsonObject> flagquiz(@Field("quizid") String quizid);

    @FormUrlEncoded
    @POST("voucher")
    Call<JsonObject> voucher(@Field("vouchercode") String vouchercode);

    /**
     * Sends the payment token and transaction code together with requestfrom.
     */
    @FormUrlEncoded
    @POST("purchase")
    Call<JsonObject> purchase(@Field("token") String token, @Field("txncode") String txncode,@Field("requestfrom") String requestfrom);


    @FormUrlEncoded
    @POST("search/quizzes")
    Call<JsonObject> searchQuizQuestions(@Field("keyword") String keyword);


    @FormUrlEncoded
    @POST("oldquestion")
    Call<JsonObject> getOldQuestion(@Field("subjectid") String subjectId, @Field("source") String source);
}
