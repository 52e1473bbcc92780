/*
 * Retrofit endpoint declarations; each method blocks until the JSON reply is parsed into its
 * response type, so callers run them on the spice service's worker threads. Most calls send the
 * session token as a query parameter, while login and token refresh post form fields to the same
 * path and share the LoginUserResp reply. Boxed Integer parameters can be null; Retrofit 1 leaves
 * a null query value out of the URL, which is how callers skip optional filters.
 */
package com.eldario.ftcstudent.controller.network;

import com.eldario.ftcstudent.model.network.EndQuizResp;
import com.eldario.ftcstudent.model.network.LoginUserResp;
import com.eldario.ftcstudent.model.network.RetrieveAllGradesResp;
import com.eldario.ftcstudent.model.network.RetrieveAllQuestionsResp;
import com.eldario.ftcstudent.model.network.RetrieveAllSubjectsResp;
import com.eldario.ftcstudent.model.network.RetrieveAllSubtopicsResp;
import com.eldario.ftcstudent.model.network.RetrieveAllTopicsResp;
import com.eldario.ftcstudent.model.network.RetrieveLatestSubtopicsResp;
import com.eldario.ftcstudent.model.network.RetrieveSchoolReportResp;
import com.eldario.ftcstudent.model.network.RetrieveSubtopicDetailsResp;
import com.eldario.ftcstudent.model.network.StartQuizResp;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;
import com.eldario.ftcstudent.model.network.VerifyClientTimeResp;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface HKTFlipTheStudentInterface {
	
	//GET
	@GET("/api/getAllSubjects")
	public RetrieveAllSubjectsResp retrieveAllSubjects(
			@Query("token") String token);

	@GET("/api/getAllGrades")
	public RetrieveAllGradesResp retrieveAllGrades(
			@Query("token") String token);

	@GET("/api/getAllTopics")
	public RetrieveAllTopicsResp retrieveAllTopics(
			@Query("token") String token);

	@GET("/api/getAllSubtopics")
	public RetrieveAllSubtopicsResp retrieveAllSubtopics(
			@Query("token") String token);

	@GET("/api/verifyClientTime")
	public VerifyClientTimeResp verifyClientTime(
			@Query("token") String token,
			@Query("timestamp") long clientTimestamp);
	
	@GET("/api/getAllQuestions")
	public RetrieveAllQuestionsResp retrieveAllQuestions(
			@Query("token") String token,
			@Query("subtopicid") int subtopicId);
	
	/**
	 * lastupdatetime carries the timestamp saved by the previous sync, 0 before the first one; a
	 * null flipType drops fliptype from the URL.
	 */
	@GET("/api/getLatestSubtopics")
	public RetrieveLatestSubtopicsResp retrieveLatestSubtopics(
			@Query("token") String token,
			@Query("lastupdatetime") long timestamp,
			@Query("all") String all,
			@Query("uhubsid") String uhubsId,
			@Query("fliptype") Integer flipType);
	
	@GET("/api/getSubtopicDetails")
	public RetrieveSubtopicDetailsResp retrieveSubtopicDetails(
			@Query("token") String token,
			@Query("subtopicid") int subtopicId,
			@Query("uhubsid") String uhubsId);
	
	@GET("/api/startQuiz")
	public StartQuizResp startQuiz(
			@Query("token") String token,
			@Query("subtopicid") int subtopicId);
	
	@GET("/api/endQuiz")
	public EndQuizResp endQuiz(
			@Query("token") String token,
			@Query("quizid") int quizid);
	
	/**
	 * Each filter is nullable so RetrieveSchoolReportRequest can send no value for a filter the
	 * user left unset.
	 */
	@GET("/api/getSchoolReport")
	public RetrieveSchoolReportResp retrieveSchoolReport(
			@Query("token") String token,
			@Query("fliptype") Integer flipType,
			@Query("subjectid") Integer subjectInstId,
			@Query("syid") Integer schoolYear,
			@Query("gradeid") Integer gradeId,
			@Query("month") Integer month);

	//Post
	@FormUrlEncoded
	@POST("/loginUser")
	public LoginUserResp loginUser(@Field("username") String username,
			@Field("password") String password);
	
	/**
	 * Posts to the same path as loginUser, but with granttype and refreshtoken fields instead of
	 * credentials; callers pass refresh_token as the grant type.
	 */
	@FormUrlEncoded
	@POST("/loginUser")
	public LoginUserResp refreshToken(@Field("granttype") String grantType,
			@Field("refreshtoken") String refreshToken);
	
	/**
	 * The three overloads differ only in body type, so callers choose by the answer's type
	 * (string, int or boolean) and Gson writes that object as the JSON body.
	 */
	@POST("/api/submitQuestion")
	public SubmitQuestionResp submitQuestion(
			@Query("token") String token,
			@Body SubmitQuestionRequest.SubmitQuestionStringParam param);

	@POST("/api/submitQuestion")
	public SubmitQuestionResp submitQuestion(
			@Query("token") String token,
			@Body SubmitQuestionRequest.SubmitQuestionIntParam param);
	
	@POST("/api/submitQuestion")
	public SubmitQuestionResp submitQuestion(
			@Query("token") String token,
			@Body SubmitQuestionRequest.SubmitQuestionBoolParam param);

}
