/*
 * Shows the course list fetched from the server; a tap stores the chosen course, syncs its items
 * and moves on to the home screen. initView starts the request. Its success callback parses the
 * courses, fills a ListView with their names and wires up clicks. selectCourse saves the course
 * before syncing, so the sync fetches that course's data. Errors from either request appear in a
 * one-button dialog.
 */
package com.oz.courseselection;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.oz.base.AbstractActivity;
import com.oz.base.Navigator;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.callback.ResultCallback;
import com.oz.database.AppDatabase;
import com.oz.plusscience.R;
import com.oz.utils.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class CourseSelectionActivity extends AbstractActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_selection;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        // The extra is set by Navigator.openCourseSelection; when it is missing, false hides the
        // back icon.
        setupToolbar("Select Course", getIntent().getBooleanExtra("showBack", false));
        // Declared final so the anonymous callback can fill it once the answer arrives.
        final ListView courseList = findViewById(R.id.course_list);
        new ApiRequest()
                .attach(getActivityContext())
                .setCall(ApiClient.getApiService().getCourses())
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // The same courses list backs both the adapter and the click handler, so a
                        // list position indexes it directly.
                        final List<Course> courses = ApiClient.getGson().fromJson(result, ApiResponseTypes.CourseSelectionListResult.class).getData();
                        // Names are copied in list order, so row i of the adapter shows
                        // courses.get(i); for example, a tap on row 2 selects the third course.
                        List<String> names = new ArrayList<>();
                        for (Course course : courses) {
                            names.add(course.getName());
                        }
                        courseList.setAdapter(new ArrayAdapter<>(getActivityContext(), android.R.layout.simple_list_item_1, names));
                        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                selectCourse(courses.get(position));
                            }
                        });
                    }

                    @Override
                    public void onError(String message, String type, int code, JsonObject body) {
                        showMessage(message);
                    }
                });
    }

    private void selectCourse(Course course) {
        // Saved before the sync starts, because syncData reads the course id from preferences to
        // decide which setup data to fetch.
        new AppDatabase().saveCourse(course.getId(), course.getName());
        new AppDatabase().syncData(getActivityContext(), new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                new Navigator().openHome(getActivityContext());
                // Finishing after home is opened keeps Back from returning to course selection.
                finish();
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    private void showMessage(String message) {
        // One dialog with a single OK button carries the error message from either the course list
        // request or the sync.
        new DialogBuilder(getActivityContext(), message, null).singleButton().setPositiveText("OK").show();
    }
}
